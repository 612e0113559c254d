/*
 * Gson model linking a domain_id to its list of prices. Either field may be null when the JSON
 * omits it.
 */
package com.torlelin.model.registrar.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DomainsPricing(
        @Expose @SerializedName("domain_id") val domainId: String?,
        @Expose @SerializedName("prices") val prices: List<Pricing>?
)
