package com.torlelin.model.registrar

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * forms stays null when absent, and its setter is private.
 */
class RequiredInfoForm {
    @a_2
    @c_2("forms")
    var forms: List<RegistrationForm>? = null
        private set
}
