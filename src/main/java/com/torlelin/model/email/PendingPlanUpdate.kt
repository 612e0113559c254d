/*
 * Names a pending plan change and its effective date, both read from JSON as plain strings.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingPlanUpdate(
        @Expose
        @SerializedName("effective_date")
        val effectiveDate: String,

        @Expose
        @SerializedName("plan_name")
        val planName: String
)
