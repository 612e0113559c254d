/*
 * Gson request body holding just a phone number and passcode, sent under the same JSON keys as
 * ResetPasswordPayload.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResetPasswordPhonePayload(

    @Expose
    @SerializedName("phone_number")
    val phone: String? = null,

    @Expose
    @SerializedName("passcode")
    val passcode: String? = null
)
