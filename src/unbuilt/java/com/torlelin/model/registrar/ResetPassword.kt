package com.torlelin.model.registrar

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * Every field defaults to null, so partial requests can be built.
 */
data class ResetPassword(
    @a_2
    @c_2("password")
    val password: String? = null,

    @a_2
    @c_2("password_confirm")
    val passwordConfirm: String? = null,

    @a_2
    @c_2("token")
    val token: String? = null
)
