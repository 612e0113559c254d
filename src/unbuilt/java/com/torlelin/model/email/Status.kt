package com.torlelin.model.email

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * Every property is nullable and defaults to null, so a Status can be built from any subset of
 * fields. Dates stay as strings, and nextInvoice holds the next_invoice_date value.
 */
data class Status(
		@c_2("updated_date")
		@a_2
		val updatedDate: String? = null,
		@c_2("last_invoice")
		@a_2
		val lastInvoice: Any? = null,
		@c_2("account_id")
		@a_2
		val accountId: Int? = null,
		@c_2("active_accounts")
		@a_2
		val activeAccounts: Int? = null,
		@c_2("last_job_completed_date")
		@a_2
		val lastJobCompletedDate: String? = null,
		@c_2("provisioned_date")
		@a_2
		val provisionedDate: String? = null,
		@c_2("next_invoice_date")
		@a_2
		val nextInvoice: String? = null,
		@c_2("last_job_detail_msg")
		@a_2
		val lastJobDetailMsg: String? = null,
		@c_2("account_name")
		@a_2
		val accountName: String? = null,
		@c_2("last_job_status")
		@a_2
		val lastJobStatus: String? = null,
		@c_2("provisioned")
		@a_2
		val provisioned: Boolean? = null,
		@c_2("total_price")
		@a_2
		val totalPrice: Double? = null,
		@c_2("product_type")
		@a_2
		val productType: String? = null,
		@c_2("bundles_available")
		@a_2
		val bundlesAvailable: List<String>? = null,
		@c_2("contract_id")
		@a_2
		val contractId: Int? = null,
		@c_2("domain_name")
		@a_2
		val domainName: String? = null,
		@c_2("invoicing_start_date")
		@a_2
		val invoicingStartDate: String? = null,
		@c_2("payment_profile_id")
		@a_2
		val paymentProfileId: Int? = null,
		@c_2("product_term")
		@a_2
		val productTerm: String? = null,
		@c_2("last_job_detail_status")
		@a_2
		val lastJobDetailStatus: Int? = null
) {
	/**
	 * Copies only contractId and domainName from the service, and every other field stays null.
	 */
	constructor(service: Service) : this(
			contractId = service.contractId,
			domainName = service.domainName
	)
}
