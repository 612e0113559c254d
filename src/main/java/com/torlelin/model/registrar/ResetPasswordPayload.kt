/*
 * Gson request body for a password reset, with every field nullable and defaulting to null, so
 * each call sets only the fields it needs.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResetPasswordPayload(

    @Expose
    @SerializedName("phone_number")
    val phone: String? = null,

    @Expose
    @SerializedName("login")
    val login: String? = null,

    @Expose
    @SerializedName("passcode")
    val passcode: String? = null,

    @Expose
    @SerializedName("password")
    val password: String? = null,

    @Expose
    @SerializedName("password_confirm")
    val passwordConfirm: String? = null,

    @Expose
    @SerializedName("token")
    val token: String? = null
)
