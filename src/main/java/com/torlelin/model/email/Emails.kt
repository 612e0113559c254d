/*
 * Wraps the list of strings found under the response's emails key.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Emails(
    @Expose @SerializedName("emails") val emails: List<String>
)
