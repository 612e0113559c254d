package com.torlelin.cart

import com.torlelin.model.Event
import com.torlelin.model.RxBus
import rx.functions.Action1

/**
 * Posts a bare event of type CART_TOTAL_PRICE_UPDATE. The emitted string is ignored.
 */
internal object CartRefreshAction : Action1<String> {
    override fun call(t: String) {
        RxBus.getDefault().send(Event(Event.CART_TOTAL_PRICE_UPDATE))
    }
}
