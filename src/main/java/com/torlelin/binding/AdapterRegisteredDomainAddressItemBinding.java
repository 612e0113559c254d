package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout adapter_registered_domain_address_item: the contact address row of
 * AddressInfoBinding2 (slot 0 the root, 1 to 9 the labels, llAddressInfo by id), which its callers
 * use as PriceListBinding.
 */
public class AdapterRegisteredDomainAddressItemBinding extends AddressInfoBinding2 {
    public AdapterRegisteredDomainAddressItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // a domain's contact row opens the address picker for that contact (onContactClick);
        // the base row's onItemClick selects an address, which this row is not
        View.OnClickListener contactClick = pageModel == null ? null : pageModel::onContactClick;
        this.container.setOnClickListener(contactClick);
        this.nameLabel.setOnClickListener(contactClick);
    }
}
