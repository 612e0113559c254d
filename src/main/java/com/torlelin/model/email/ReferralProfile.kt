/*
 * Maps the JSON key referral to a nullable Referral, which holds an Email.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralProfile(@Expose @SerializedName("referral") val referral: Referral?)
