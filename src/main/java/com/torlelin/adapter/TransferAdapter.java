/*
 * Lists transfer jobs in item-state rows, wrapping each job in a new AccountTransferJobViewModel
 * built with the row's context.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.ItemStateBinding;
import com.torlelin.model.TransferJob;
import com.torlelin.model.detail.AccountTransferJobViewModel;

import java.util.List;

public class TransferAdapter extends BaseBindingAdapter<TransferJob, ItemStateBinding> {

    public TransferAdapter(List<TransferJob> data) {
        super(data);
    }

    /**
     * The view model is recreated on every bind and flushed at once, so a recycled row shows the
     * new job's state before it is drawn.
     */
    @Override
    protected void bindItem(BaseBindingAdapter<TransferJob, ItemStateBinding>.BindingViewHolder holder, ItemStateBinding binding, int position, TransferJob model) {
        ((ItemStateBinding) holder.getBinding()).setItemState(
                new AccountTransferJobViewModel(binding.getRoot().getContext(), model)
        );

        ((ItemStateBinding) holder.getBinding()).executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_transfer_item;
    }
}
