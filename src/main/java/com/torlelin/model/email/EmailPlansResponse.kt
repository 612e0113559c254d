/*
 * Top-level plans response: the product_plans array decodes into a list of GroupedPlans.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailPlansResponse(
    @Expose @SerializedName("product_plans") val productPlans: List<GroupedPlans>
)
