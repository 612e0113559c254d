/*
 * Maps four JSON string keys to nullable properties for Gson, and any key that is absent leaves
 * its property null.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomVariables(
    @Expose
    @SerializedName("account_id")
    val accountId: String?,
    @Expose
    @SerializedName("domain")
    val domain: String?,
    @Expose
    @SerializedName("email")
    val email: String?,
    @Expose
    @SerializedName("platform")
    val platform: String?
)
