/*
 * Passes only TRACKER_LIST_ITEM_REMOVED bus events, which lead to a single-item removal in the
 * presenter.
 */
package com.torlelin.cart

import com.torlelin.model.Event
import rx.functions.Func1

internal object RemoveEventFilter : Func1<Event, Boolean> {
    fun isRemoveEvent(event: Event): Boolean = Event.TRACKER_LIST_ITEM_REMOVED == event.type

    override fun call(event: Event): Boolean = isRemoveEvent(event)
}
