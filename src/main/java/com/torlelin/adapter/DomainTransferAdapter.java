/*
 * Shows each Domain in one transfer-row layout through a DomainTitleViewModel built with the row's
 * context.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.DomainTransferItemBinding;
import com.torlelin.model.Domain;
import com.torlelin.model.detail.DomainTitleViewModel;

import java.util.List;

public class DomainTransferAdapter extends BaseBindingAdapter<Domain, DomainTransferItemBinding> {

    public DomainTransferAdapter(List<Domain> objects) {
        super(objects);

    }

    @Override
    protected void bindViewHolder(BindingHolder holder, DomainTransferItemBinding binding, int position, Domain object) {

        // The context is taken from the row's root view at bind time; the adapter does not store
        // one.
        DomainTitleViewModel viewModel = new DomainTitleViewModel(object, binding.getRoot().getContext());
        holder.getBinding().setDomain(viewModel);

        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_domain_transfer_expand_item;
    }

}
