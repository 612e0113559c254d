/*
 * Holds the result of a referral check. `valid` is null when the key is absent.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralValidation(
    @SerializedName("valid") @Expose
    val valid: Boolean?
)
