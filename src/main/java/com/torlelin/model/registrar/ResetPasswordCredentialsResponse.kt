/*
 * Carries the login read from the "login" key, which is null when missing.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResetPasswordCredentialsResponse(
    @Expose
    @SerializedName("login")
    val login: String? = null
)
