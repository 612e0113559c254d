/*
 * Request body for creating mailboxes. Each property maps to a snake_case JSON key, and every
 * property defaults to null, so callers fill only what applies. By default Gson leaves null values
 * out of the JSON.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.email.EmailPlan

/**
 * The mailbox list and the plan term together describe what to create; the rest are optional
 * payment and DNS choices.
 */
data class CreateEmailPayload(@Expose @SerializedName("mailboxes") val mailboxes: List<MailBox>? = null,
                              @Expose @SerializedName("term") val term: EmailPlan.Term? = null,
                              @Expose @SerializedName("make_dns_changes") val makeDnsChanges: Boolean? = null,
                              @Expose @SerializedName("referral_code") val referralCode: String? = null,
                              @Expose @SerializedName("payment_profile_id") val paymentProfile: Int? = null,
                              @Expose @SerializedName("address_id") val addressId: Int? = null,
                              @Expose @SerializedName("register_domain") val registerDomain: Boolean? = null,
                              @Expose @SerializedName("proceed_contract") val proceedContract: Boolean? = null)
