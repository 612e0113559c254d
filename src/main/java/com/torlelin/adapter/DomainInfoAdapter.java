/*
 * Shows a domain's required information entries in one layout, each through a
 * DomainRequirementsViewModel. Every view model receives the same editable flag given at
 * construction.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.ImageTextItemBinding;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.viewmodel.DomainRequirementsViewModel;

import java.util.List;

public class DomainInfoAdapter extends BaseBindingAdapter<DomainRequiredInformation, ImageTextItemBinding> {

    /**
     * A boxed Boolean, so the caller may pass null. The value is handed unchanged to each row's
     * view model.
     */
    private Boolean editable;

    public DomainInfoAdapter(List<DomainRequiredInformation> objects, Boolean editable) {
        super(objects);

        this.editable = editable;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ImageTextItemBinding binding, int position, DomainRequiredInformation object) {

        DomainRequirementsViewModel vm = new DomainRequirementsViewModel(object, editable);
        holder.getBinding().setViewModel(vm);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_domain_required_information;
    }

}
