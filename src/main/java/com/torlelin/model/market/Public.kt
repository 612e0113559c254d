/*
 * Gson model for a user's public profile fields: alias, phone, Skype, title and signature. Every
 * field is nullable and stays null when the JSON omits it.
 */
package com.torlelin.model.market

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Public(
    @SerializedName("alias")
    @Expose
    val alias: String? = null,
    @SerializedName("phone_no")
    @Expose
    val phone: String? = null,
    @SerializedName("profile_skype")
    @Expose
    val skype: String? = null,
    @SerializedName("profile_title")
    @Expose
    val title: String? = null,
    @SerializedName("signature")
    @Expose
    val signature: String? = null

)
