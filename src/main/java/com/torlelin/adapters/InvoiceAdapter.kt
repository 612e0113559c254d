/*
 * Shows each Invoice in the payment-history layout and gives each row an InvoiceItemViewModel.
 * Taps on the row's container view go to the OnHistoryClickListener passed in.
 */
package com.torlelin.adapters

import com.torlelin.R
import com.torlelin.binding.ContainerBinding3
import com.torlelin.model.email.Invoice
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.ui.billing.InvoiceItemViewModel

class InvoiceAdapter(data: List<Invoice>, val listener: OnHistoryClickListener):BaseBindingAdapter<Invoice, ContainerBinding3>(data) {

    private val invoices: List<Invoice> = data

    override fun bindItem(holder: BaseBindingAdapter<Invoice, ContainerBinding3>.BindingViewHolder?, binding: ContainerBinding3?, position: Int, item: Invoice) {
        if (binding != null) {
            // The view model takes its context from the binding's root view, so the adapter needs
            // no Context of its own.
            binding.setViewModel(InvoiceItemViewModel(binding.root?.context, item!!))
            binding.container?.setOnClickListener({ listener.onHistoryClick(item) })
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_subscription_payment_history
    }

    /**
     * Called with the invoice bound to the tapped row.
     */
    interface OnHistoryClickListener {
        fun onHistoryClick(invoice: Invoice)
    }

}
