/*
 * Holds one email service record that Gson maps from snake_case JSON keys, including nested plan,
 * attribute and pending-update objects. Most properties are nullable, so a missing key leaves null
 * instead of failing the parse. The last three properties are mutable and have no JSON key.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Service(
        @Expose @SerializedName("lhs") val lhs: String?,
        @Expose @SerializedName("start_date") val startDate: String?,
        @Expose @SerializedName("provision_status") val provisionStatus: String?,
        @Expose @SerializedName("auto_renew") var autoRenew: Boolean?,
        @Expose @SerializedName("contract_provisioned_date") val contractProvisionedDate: Any?,
        @Expose @SerializedName("product_account_type") val productAccountType: String?,
        @Expose @SerializedName("primary_user_last_name") val primaryUserLastName: String?,
        @Expose @SerializedName("pricing") val emailPlan: EmailPlan?,
        @Expose @SerializedName("domain_name") val domainName: String?,
        @Expose @SerializedName("domain_expiry_date") val domainExpiryDate: Any?,
        @Expose @SerializedName("contract_id") val contractId: Int?,
        @Expose @SerializedName("domain_id") val domainId: Int?,
        @Expose @SerializedName("attributes") val attributes: List<Attribute>?,
        @Expose @SerializedName("product_account_provisioned_date") val productAccountProvisionedDate: Any?,
        @Expose @SerializedName("product_type_name") val productTypeName: String?,
        @Expose @SerializedName("account_id") val accountId: Int?,
        @Expose @SerializedName("canceled_date") val canceledDate: String?,
        @Expose @SerializedName("account_name") val accountName: String?,
        @Expose @SerializedName("product_address") val productAddress: String?,
        @Expose @SerializedName("plan_name") var planName: String?,
        @Expose @SerializedName("primary_user_first_name") val primaryUserFirstName: String?,
        @Expose @SerializedName("pending_plan_update") val pendingPlanUpdate: PendingPlanUpdate?,
        @Expose @SerializedName("term_name") val term: EmailPlan.Term? = null,
        var nextBill: String? = null,
        var pwd: String? = null,
        var hasDnsConflicts: Boolean = false
)
