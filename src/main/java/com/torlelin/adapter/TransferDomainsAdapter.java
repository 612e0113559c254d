/*
 * Binds each TransferDomain of one transfer to an adapter_transfer_issue_domain_item row through a
 * TransferDomainViewModel2. Every row shares the context, transfer id and listener given at
 * construction, and also gets its own position.
 */
package com.torlelin.adapter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.binding.ImageCardItemBinding;
import com.torlelin.model.TransferDomain;
import com.torlelin.model.detail.TransferDomainViewModel2;

import java.util.List;

/**
 * The domains of one transfer, each row with its own TransferDomainViewModel2, which runs the
 * row's actions and reports them to the listener.
 */
public class TransferDomainsAdapter extends BaseBindingAdapter<TransferDomain, ImageCardItemBinding> {

    private final Context context;
    private final int transferId;
    private final TransferDomainsAdapterListener listener;

    public TransferDomainsAdapter(Context context, int transferId, List<TransferDomain> domains, TransferDomainsAdapterListener listener) {
        super(domains);
        this.context = context;
        this.transferId = transferId;
        this.listener = listener;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ImageCardItemBinding binding, int position, TransferDomain model) {
        // The position is captured when the row is bound. If rows move without a rebind, the
        // view-model keeps its old position.
        binding.setViewModel(new TransferDomainViewModel2(context, transferId, model, position, listener));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_transfer_issue_domain_item;
    }

    /**
     * Adds nothing of its own, so an implementation only has to provide the methods of
     * TransferDomainViewModel2.TransferDomainListener.
     */
    public interface TransferDomainsAdapterListener extends TransferDomainViewModel2.TransferDomainListener {
    }
}
