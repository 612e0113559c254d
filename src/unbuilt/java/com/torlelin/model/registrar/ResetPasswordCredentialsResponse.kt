package com.torlelin.model.registrar

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * login defaults to null when the response omits it.
 */
data class ResetPasswordCredentialsResponse(
    @a_2
    @c_2("login")
    val login: String? = null
)
