package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_registration_term, the row of the pricing-term picker (PricingAdapter). The
 * binding for that row is RadioItemBinding4 (root RelativeLayout at slot 0, textB at 1, textA at
 * 2, the radio button at 3, each tagged "binding_<slot>"); this is the name the mapper gives it.
 */
public class AdapterRegistrationTermBinding extends RadioItemBinding4 {

    public AdapterRegistrationTermBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }
}
