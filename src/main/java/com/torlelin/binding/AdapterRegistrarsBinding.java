package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_registrars, a registrar row of RegistrarListAdapter, as the ItemImageTextBinding
 * that ActionCardBinding implements: slot 1 the row that toggles, 2 the name, 3 the check icon.
 */
public class AdapterRegistrarsBinding extends ActionCardBinding {

    public AdapterRegistrarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
