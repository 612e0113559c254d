/*
 * Lists Domain items, each bound to a DomainItemMenuViewModel that reports selection back through
 * this adapter. The adapter turns the selected domain into its id and current list index for the
 * OnDomainClickListener.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.LottieInfoBinding;
import com.torlelin.model.Domain;
import com.torlelin.viewmodel.DomainItemMenuViewModel;

import java.util.List;

public class DomainAdapter extends BaseBindingAdapter<Domain, LottieInfoBinding> implements DomainItemMenuViewModel.DomainMenuListener {

    private OnDomainClickListener listener;

    public DomainAdapter(List<Domain> objects, OnDomainClickListener listener) {
        super(objects);

        this.listener = listener;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, LottieInfoBinding binding, int position, Domain object) {

        // The view model gets the row's own context and uses this adapter as its
        // DomainMenuListener.
        DomainItemMenuViewModel viewModel = new DomainItemMenuViewModel(object, binding.getRoot().getContext(), this);
        holder.getBinding().setItem(viewModel);
    }

    @Override
    public void onDomainSelected(Domain domain) {

        // The position comes from indexOfItem when the selection happens, not from the bind
        // position, so it follows the list's order at that moment.
        this.listener.onItemClick(domain.getId(), indexOfItem(domain));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_domain;
    }

    public interface OnDomainClickListener {

        void onItemClick(String domainId, int position);
    }
}
