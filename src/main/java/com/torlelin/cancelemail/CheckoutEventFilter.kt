package com.torlelin.cancelemail

import com.torlelin.model.Event
import rx.functions.Func1

object CheckoutEventFilter : Func1<Event, Boolean> {

    override fun call(t: Event) = isCheckoutEvent(t)

    /**
     * Only events whose type equals EMAIL_CHECKOUT_COMPLETED pass.
     */
    private fun isCheckoutEvent(t: Event) = Event.EMAIL_CHECKOUT_COMPLETED == t.type
}
