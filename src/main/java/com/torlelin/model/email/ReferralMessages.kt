package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parent node for Email referral messages.
 */
data class ReferralMessages(@Expose @SerializedName("referral_messages") val referralMessages: List<ReferralMessage>)
