/*
 * Gson-mapped record of two referral codes, a Totals object and a USD balance; every property is
 * nullable, so missing JSON keys leave null.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Email(
        @Expose @SerializedName("referred_by_code") val referredByCode: String?,
        @Expose @SerializedName("referral_code") val referralCode: String?,
        @Expose @SerializedName("totals") val totals: Totals?,
        @Expose @SerializedName("balance_usd") val balanceUsd: Float?)
