/*
 * Orders pricing rows by domainId, null-safe, matching the order used for cart rows.
 */
package com.torlelin.cart

import com.torlelin.model.registrar.domain.DomainsPricing

internal class DomainsPricingComparator : Comparator<DomainsPricing> {
    override fun compare(o1: DomainsPricing?, o2: DomainsPricing?): Int {
        return compareValues(o1?.domainId, o2?.domainId)
    }
}
