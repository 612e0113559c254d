/*
 * Sign-up request body for Gson: the constructor takes the common and email fields, while
 * phoneNumber, under the PHONE heading, starts null and is set only by assigning it after
 * construction.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignUpRequest(


    // COMMON
    @Expose
    @SerializedName("registrant_agreement")
    var isRegistrantAgreement: Boolean,

    @Expose
    @SerializedName("first_name")
    var firstName: String?,

    @Expose
    @SerializedName("last_name")
    var lastName: String?,

    @Expose
    @SerializedName("email")
    var email: String?,

    // EMAIL
    @Expose
    @SerializedName("email_confirm")
    var emailConfirm: String?,

    @Expose
    @SerializedName("password")
    var password: String?
) {

    // PHONE
    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String? = null

}
