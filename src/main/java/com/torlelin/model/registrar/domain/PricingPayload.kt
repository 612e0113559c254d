/*
 * Request body that Gson writes as a domain_names array of strings.
 */
package com.torlelin.model.registrar.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PricingPayload(
        @Expose @SerializedName("domain_names")  val domainNames: List<String>?
)
