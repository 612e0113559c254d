/*
 * Lists the cart's domain pricings, giving each row a DomainPricingViewModel that calls back into
 * this adapter, which forwards taps to the CartListener. Removal takes two steps: the adapter
 * reports onRemoveItem, and the row only leaves the list when removeItem is later called with that
 * index.
 */
package com.torlelin.ui.adapter.cart

import android.content.Context

import com.torlelin.R
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.binding.QuoteCardBinding
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.ui.domain.DomainPricingViewModel

class CartAdapter(data: MutableList<DomainsPricing>, private val context: Context, private val listener : CartListener) : BaseBindingAdapter<DomainsPricing, QuoteCardBinding>(data), DomainPricingViewModel.DomainPricingListener {

    /**
     * Replaced on every bind, so it holds only the view model of the row bound last.
     */
    private var cardView : DomainPricingViewModel? = null

    override fun getLayoutId(position: Int): Int = R.layout.new_adapter_cart_item

    override fun onInfoClicked(domain: DomainsPricing) {
        listener.onChangeTermClick(domain)
    }

    override fun onAddClicked(domain: DomainsPricing, context: Context, position: Int) {
        // The index is looked up from the item itself rather than taken from the position
        // argument.
        val index = indexOfItem(domain)

        listener.onRemoveItem(domain, index)
    }

    fun removeItem(position: Int) = removeItemAt(position)

    override fun bindItem(holder: BindingViewHolder?, binding: QuoteCardBinding?, position: Int, item: DomainsPricing?) {
        cardView = DomainPricingViewModel(context, item!!, position, this)

        binding?.item = cardView
    }

    interface CartListener {
        fun onChangeTermClick(domain: DomainsPricing)

        fun onRemoveItem(domain: DomainsPricing, position: Int)
    }
}
