/*
 * Shows each Domain as a row of one layout through DomainPriceViewModel.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.TextBinding;
import com.torlelin.model.Domain;
import com.torlelin.viewmodel.DomainPriceViewModel;

import java.util.List;

public class DomainExpandAdapter extends BaseBindingAdapter<Domain, TextBinding> {

    public DomainExpandAdapter(List<Domain> objects) {
        super(objects);

    }

    @Override
    protected void bindViewHolder(BindingHolder holder, TextBinding binding, int position, Domain object) {

        // Every row in this adapter passes true as the second argument.
        DomainPriceViewModel viewModel = new DomainPriceViewModel(object, true);
        holder.getBinding().setTextModel(viewModel);

        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_domain_expand_item;
    }

}
