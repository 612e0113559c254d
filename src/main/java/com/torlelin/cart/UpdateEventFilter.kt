/*
 * Passes only TRACKER_LIST_UPDATE bus events, which make the presenter ask its listener to refresh
 * the list.
 */
package com.torlelin.cart

import com.torlelin.model.Event
import rx.functions.Func1

internal object UpdateEventFilter : Func1<Event, Boolean> {
    fun isUpdateEvent(event: Event): Boolean = Event.TRACKER_LIST_UPDATE == event.type

    override fun call(event: Event): Boolean = isUpdateEvent(event)
}
