/*
 * Shows the BaseTransferModel entries of one transfer in adapter_transfer_history_details_item
 * rows, each bound to a TransferDomainViewModel.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.ColoredTextBinding;
import com.torlelin.model.BaseTransferModel;
import com.torlelin.model.detail.TransferDomainViewModel;

import java.util.List;

/**
 * The domains of one transfer job with their status. Pages are added after the rows already shown.
 */
public class TransferHistoryDetailsAdapter extends BaseBindingAdapter<BaseTransferModel, ColoredTextBinding> {

    public TransferHistoryDetailsAdapter(List<BaseTransferModel> domains) {
        super(domains);
    }

    public void addItems(List<BaseTransferModel> domains) {
        appendItems(domains);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ColoredTextBinding binding, int position, BaseTransferModel model) {
        // The context comes from the row's root view, and a new view-model is made on each bind,
        // so a recycled row does not keep the previous entry.
        binding.setItem(new TransferDomainViewModel(binding.getRoot().getContext(), model));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_transfer_history_details_item;
    }
}
