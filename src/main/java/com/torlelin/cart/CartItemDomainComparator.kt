/*
 * Orders cart rows by domainId, ascending, using Kotlin's null-first compareValues ordering.
 */
package com.torlelin.cart

import com.torlelin.manager.database.DomainCart

internal class CartItemDomainComparator : Comparator<DomainCart> {
    override fun compare(o1: DomainCart, o2: DomainCart): Int {
        return compareValues(o1.domainId, o2.domainId)
    }
}
