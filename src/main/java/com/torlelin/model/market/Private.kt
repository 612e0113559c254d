/*
 * Gson model for a user's private contact details: first and last name, a phone number, and an
 * alternative contact with its value. Each field is optional and is null when absent from the
 * JSON.
 */
package com.torlelin.model.market

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Private(
    @SerializedName("firstname")
    @Expose
    val firstname: String? = null,
    @SerializedName("lastname")
    @Expose
    val lastname: String? = null,
    @SerializedName("private_phone")
    @Expose
    val privatePhone: String? = null,
    @SerializedName("private_alternative_contact")
    @Expose
    val altContact: String? = null,
    @SerializedName("private_alternative_contact_value")
    @Expose
    val altContactValue: String? = null
)
