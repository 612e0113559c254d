/*
 * Returns a domain's id for newline-joined exports, throwing if the id is null.
 */
package com.torlelin.cart

import com.torlelin.model.RegisteredDomain

internal object DomainIdExportMapper : (RegisteredDomain) -> String {
    override fun invoke(domain: RegisteredDomain): String = domain.id!!
}
