package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_pick_registered_domain, the registered-domain row of the email domain
 * picker, through PrivateRadioBinding: the root at slot 0, the description at 1 and the radio
 * button at 2, each tagged "binding_<slot>" in the layout.
 */
public class AdapterPickRegisteredDomainBinding extends PrivateRadioBinding {

    public AdapterPickRegisteredDomainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }
}
