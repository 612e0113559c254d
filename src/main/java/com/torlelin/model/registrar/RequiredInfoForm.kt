/*
 * Wraps the list of registration forms read from the "forms" key.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequiredInfoForm {
    @Expose
    @SerializedName("forms")
    var forms: List<RegistrationForm>? = null
        private set
}
