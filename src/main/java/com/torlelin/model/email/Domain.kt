/*
 * Describes one domain decoded from JSON, with its price and linked email addresses.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Domain(
    @SerializedName("is_premium")
    @Expose
    val isPremium: Boolean,
    @SerializedName("uname")
    @Expose
    val uname: String,
    @SerializedName("domain")
    @Expose
    val domain: String,
    @SerializedName("is_idn")
    @Expose
    val isIdn: Boolean,
    @SerializedName("price")
    @Expose
    val price: Float,
    @SerializedName("emails")
    @Expose
    val emails: List<String>,

    var checked: Boolean

)
