/*
 * Holds the terms of a referral promotion as Gson reads them from JSON. Each field is nullable, so
 * a missing key becomes null. The dates stay unparsed strings.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralPromo(
    @SerializedName("required_referrals") @Expose
    val requiredReferrals: Int?,
    @SerializedName("credit_new_user") @Expose
    val creditNewUser: Float?,
    @SerializedName("end_date") @Expose
    val endDate: String?,
    @SerializedName("credit_referral") @Expose
    val creditReferral: Float?,
    @SerializedName("initial_status") @Expose
    val initialStatus: String?,
    @SerializedName("start_date") @Expose
    val startDate: String?
)
