package com.torlelin.cancelemail

import com.torlelin.model.Event
import rx.functions.Func1

object CheckoutEventFilter : Func1<Event, Boolean> {

    override fun call(t: Event) = isCheckoutEvent(t)

    /**
     * Only events whose type equals 99 pass.
     */
    private fun isCheckoutEvent(t: Event) = 99 == t.type
}
