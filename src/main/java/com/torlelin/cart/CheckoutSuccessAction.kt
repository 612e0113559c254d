package com.torlelin.cart

import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.ui.adapter.cart.CartAdapter
import rx.functions.Action1

/**
 * Runs after rows are deleted. It posts an event of type CART_TOTAL_PRICE_UPDATE and removes the same rows from the
 * adapter. A null adapter skips the removal.
 */
internal class CheckoutSuccessAction(private val adapter: CartAdapter?,
                            private val domainPricingList: List<DomainsPricing>?) : Action1<String> {
    override fun call(t: String) {
        RxBus.getDefault().send(Event(Event.CART_TOTAL_PRICE_UPDATE))
        adapter?.removeItems(domainPricingList)
    }

}
