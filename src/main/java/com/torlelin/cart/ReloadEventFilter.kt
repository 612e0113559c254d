/*
 * Passes only TRACKER_FILTER_UPDATE bus events, which make the presenter rebuild its header and
 * reload.
 */
package com.torlelin.cart

import com.torlelin.model.Event
import rx.functions.Func1

internal object ReloadEventFilter : Func1<Event, Boolean> {
    fun isReloadEvent(event: Event): Boolean = Event.TRACKER_FILTER_UPDATE == event.type

    override fun call(event: Event): Boolean = isReloadEvent(event)
}
