/*
 * Holds per-state counts (accounted, pending, rejected, ready) mapped from JSON by Gson. A missing
 * key leaves its count null.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Totals(
    @SerializedName("accounted") @Expose
    val accounted: Int?,
    @SerializedName("pending") @Expose
    val pending: Int?,
    @SerializedName("rejected") @Expose
    val rejected: Int?,
    @SerializedName("ready") @Expose
    val ready: Int?
)
