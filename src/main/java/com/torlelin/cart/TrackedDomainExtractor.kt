/*
 * Casts an event's data to TrackedDomain; any other payload throws ClassCastException inside the
 * stream.
 */
package com.torlelin.cart

import com.torlelin.model.Event
import com.torlelin.model.registrar.TrackedDomain
import rx.functions.Func1

internal object TrackedDomainExtractor : Func1<Event, TrackedDomain> {
    override fun call(event: Event): TrackedDomain = event.data as TrackedDomain
}
