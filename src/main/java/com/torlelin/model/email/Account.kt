/*
 * Holds one email account as Gson reads it from snake_case JSON, plus four unannotated fields kept
 * for local state. An instance comes either from parsed JSON or from a Service through the
 * secondary constructor, and emailDisplay formats the address for screens via
 * ViewUtils.displayDomain.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.manager.ViewUtils

/**
 * Gson skips the last four fields when it is built with excludeFieldsWithoutExposeAnnotation.
 */
data class Account constructor(
  @Expose @SerializedName("canceled_date") val canceledDate: String?,
  @Expose @SerializedName("plan_name") var planName: String?,
  @Expose @SerializedName("address") val address: String?,
  @Expose @SerializedName("provision_status") val provisionStatus: String?,
  @Expose @SerializedName("created_date") val createdDate: String?,
  @Expose @SerializedName("attributes") val attributes: List<Attribute>?,
  @Expose @SerializedName("type") val type: String?,
  @Expose @SerializedName("pending_plan_update") var pendingPlanUpdate: PendingPlanUpdate?,
  @Expose @SerializedName("auto_renew") var autoRenew: Boolean?,
  @Expose @SerializedName("contract_id") var contractId: Int?,
  var emailPlan:EmailPlan? = null,
  var nextBill:String? = null,
  var hasDnsConflicts:Boolean = false,
  var pwd:String? = null
) {
  // Keeps the local part and formats the domain part for display
  fun emailDisplay(): String{
    val emailPair = address!!.split("@")
    return "${emailPair[0]}@${ViewUtils.displayDomain(emailPair[1])}"
  }

  /**
   * Maps Service names onto this class: productAddress becomes address, startDate becomes
   * createdDate and productTypeName becomes type.
   */
  constructor(service: Service) : this(
      service.canceledDate,
      service.planName,
      service.productAddress,
      service.provisionStatus,
      service.startDate,
      service.attributes,
      service.productTypeName,
      service.pendingPlanUpdate,
      service.autoRenew,
      service.contractId,
      service.emailPlan,
      service.nextBill,
      service.hasDnsConflicts,
      service.pwd)
}
