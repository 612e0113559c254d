package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_pick_domain, a domain row of the mailbox's free-domain search, through
 * ItemListingBinding (the ItemTextBinding2 that DomainListAdapter binds): the root at slot 0, the
 * name at 1 and the price at 2, each tagged "binding_<slot>" in the layout.
 */
public class AdapterPickDomainBinding extends ItemListingBinding {

    public AdapterPickDomainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }
}
