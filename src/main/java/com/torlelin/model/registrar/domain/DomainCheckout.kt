/*
 * Pairs a domain with its price, and both fields are exposed to Gson.
 */
package com.torlelin.model.registrar.domain

import com.google.gson.annotations.Expose
import com.torlelin.model.Domain

data class DomainCheckout(
        @Expose val domain: Domain,
        @Expose val price: Pricing
)
