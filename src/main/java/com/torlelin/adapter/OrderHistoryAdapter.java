package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.InvoiceBinding;
import com.torlelin.model.Invoice;
import com.torlelin.model.detail.InvoiceViewModel;

import java.util.List;

/**
 * The order history, one row per invoice.
 */
public class OrderHistoryAdapter extends BaseBindingAdapter<Invoice, InvoiceBinding> {

    public OrderHistoryAdapter(List<Invoice> invoices) {
        super(invoices);
    }

    /**
     * The history arrives page by page, so each page is added after the rows already shown.
     */
    public void setInvoices(List<Invoice> invoices) {
        appendItems(invoices);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, InvoiceBinding binding, int position, Invoice model) {
        binding.setViewModel(new InvoiceViewModel(model));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_order_history;
    }
}
