/*
 * Shows transfer jobs one per row in the account transfer history layout, wrapping each job in a
 * new TransferJobViewModel built with the row's context and flushing the binding at once.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.SingleTextBinding2;
import com.torlelin.model.TransferJob;
import com.torlelin.model.detail.TransferJobViewModel;

import java.util.List;

public class AccountTransferHistoryAdapter extends BaseBindingAdapter<TransferJob, SingleTextBinding2> {

    public AccountTransferHistoryAdapter(List<TransferJob> data) {
        super(data);
    }

    /**
     * A new view model is built on every bind, so no per-row state survives when a row is
     * recycled.
     */
    @Override
    protected void bindItem(BaseBindingAdapter<TransferJob, SingleTextBinding2>.BindingViewHolder holder, SingleTextBinding2 binding, int position, TransferJob model) {

        ((SingleTextBinding2) holder.getBinding()).setViewModel(new TransferJobViewModel(binding.getRoot().getContext(), model));
        ((SingleTextBinding2) holder.getBinding()).executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_account_transfer_history_item;
    }
}
