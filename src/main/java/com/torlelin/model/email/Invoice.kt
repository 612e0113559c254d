/*
 * Records one email invoice parsed from JSON by Gson, with its status, amounts, id and reason, and
 * its dates kept as raw strings.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * paidAmount is the only non-nullable field; when its key is absent, Gson leaves it at 0.
 */
data class Invoice(
        @Expose
        @SerializedName("invoice_status")
        val invoiceStatus: String?,

        @Expose
        @SerializedName("paid_amount")
        val paidAmount: Float,

        @Expose
        @SerializedName("invoice_id")
        val invoiceId: Int?,

        @Expose
        @SerializedName("completed_date")
        val completedDate: String?,

        @Expose
        @SerializedName("final_amount")
        val finalAmount: Float?,

        @Expose
        @SerializedName("reason")
        val reason: String?,

        @Expose
        @SerializedName("created_date")
        val createdDate: String?)
