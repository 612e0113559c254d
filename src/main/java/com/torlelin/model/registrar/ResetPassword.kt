/*
 * Holds a new password, its confirmation and a token for a password reset. By default, Gson leaves
 * null fields out of the output.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResetPassword(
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
