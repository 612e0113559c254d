/*
 * Holds one contract record decoded from JSON by Gson. Each property is bound to a snake_case key
 * through @SerializedName. The record nests lists of Invoice and Account records and an optional
 * PaymentResponse, and keeps every date as an unparsed string.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.PaymentResponse

/**
 * Only paymentProfile is declared nullable, and the property nextInvoice reads the key
 * next_invoice_date. Gson fills fields by reflection, so a key missing from the JSON can still
 * leave a non-null property null.
 */
data class Contract (

    @SerializedName("updated_date")
    @Expose
    val updatedDate: String,

    @SerializedName("total_price")
    @Expose
    val totalPrice: Float,

    @SerializedName("product_type")
    @Expose
    val productType: String,

    @SerializedName("payment_profile_id")
    @Expose
    val paymentProfileId: Int,

    @SerializedName("active_accounts")
    @Expose
    val activeAccounts: Int,

    @SerializedName("invoices")
    @Expose
    val invoices: List<Invoice>,

    @SerializedName("last_job_completed_date")
    @Expose
    val lastJobCompletedDate: String,

    @SerializedName("domain_name")
    @Expose
    val domainName: String,

    @SerializedName("provisioned_date")
    @Expose
    val provisionedDate: String,

    @SerializedName("invoicing_start_date")
    @Expose
    val invoicingStartDate: String,

    @SerializedName("last_job_detail_msg")
    @Expose
    val lastJobDetailMsg: String,

    @SerializedName("accounts")
    @Expose
    val accounts: List<Account>,

    @SerializedName("product_term")
    @Expose
    val productTerm: String,

    @SerializedName("last_job_detail_status")
    @Expose
    val lastJobDetailStatus: Int,

    @SerializedName("payment_profile")
    @Expose
    val paymentProfile: PaymentResponse?,

    @SerializedName("last_job_status")
    @Expose
    val lastJobStatus: String,

    @SerializedName("next_invoice_date")
    @Expose
    val nextInvoice: String
)
