/*
 * Maps the JSON key email to a nullable Email object.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Referral(@Expose @SerializedName("email") val email: Email?)
