/*
 * Returns a domain's id for the comma-joined removal request body, throwing if the id is null.
 */
package com.torlelin.cart

import com.torlelin.model.RegisteredDomain

internal object DomainIdJoinMapper : (RegisteredDomain) -> String {
    override fun invoke(domain: RegisteredDomain): String = domain.id!!
}
