/*
 * Holds one email product's account, billing, provisioning and last-job status as read from JSON
 * by Gson, with each snake_case key bound to a property through SerializedName. Every property is
 * nullable and defaults to null, so a key that is absent from the JSON leaves its property null.
 * Because all parameters have defaults, Kotlin also emits a no-argument constructor that Gson can
 * call.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names do not always match the keys: nextInvoice reads next_invoice_date. lastInvoice
 * is typed Any?, so Gson fills it with whatever shape the JSON holds, such as a map, list, string
 * or number.
 */
data class Status(
		@SerializedName("updated_date")
		@Expose
		val updatedDate: String? = null,
		@SerializedName("last_invoice")
		@Expose
		val lastInvoice: Any? = null,
		@SerializedName("account_id")
		@Expose
		val accountId: Int? = null,
		@SerializedName("active_accounts")
		@Expose
		val activeAccounts: Int? = null,
		@SerializedName("last_job_completed_date")
		@Expose
		val lastJobCompletedDate: String? = null,
		@SerializedName("provisioned_date")
		@Expose
		val provisionedDate: String? = null,
		@SerializedName("next_invoice_date")
		@Expose
		val nextInvoice: String? = null,
		@SerializedName("last_job_detail_msg")
		@Expose
		val lastJobDetailMsg: String? = null,
		@SerializedName("account_name")
		@Expose
		val accountName: String? = null,
		@SerializedName("last_job_status")
		@Expose
		val lastJobStatus: String? = null,
		@SerializedName("provisioned")
		@Expose
		val provisioned: Boolean? = null,
		@SerializedName("total_price")
		@Expose
		val totalPrice: Double? = null,
		@SerializedName("product_type")
		@Expose
		val productType: String? = null,
		@SerializedName("bundles_available")
		@Expose
		val bundlesAvailable: List<String>? = null,
		@SerializedName("contract_id")
		@Expose
		val contractId: Int? = null,
		@SerializedName("domain_name")
		@Expose
		val domainName: String? = null,
		@SerializedName("invoicing_start_date")
		@Expose
		val invoicingStartDate: String? = null,
		@SerializedName("payment_profile_id")
		@Expose
		val paymentProfileId: Int? = null,
		@SerializedName("product_term")
		@Expose
		val productTerm: String? = null,
		@SerializedName("last_job_detail_status")
		@Expose
		val lastJobDetailStatus: Int? = null
) {
	// Sets only contractId and domainName from the Service and leaves every other property null.
	constructor(service: Service) : this(
			contractId = service.contractId,
			domainName = service.domainName
	)
}
