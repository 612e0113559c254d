/*
 * Gson-mapped reply to a password reset, with a success flag plus an optional message and token.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only success lacks a default, so Kotlin code constructing one must pass it.
 */
data class ResetPasswordResponse(

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("success")
    val success: Boolean,

    @Expose
    @SerializedName("token")
    val token: String? = null
)
