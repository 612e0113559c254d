/*
 * Gson-mapped message text with its locale, locale descriptions, ShareMedia target, product type
 * and a from/to date pair.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * from_date and to_date are typed Any, so Gson stores whatever JSON type arrives, such as a
 * string, number or object, and readers must check the runtime type.
 */
data class ReferralMessage(@Expose @SerializedName("locale_native_name") val localeNativeName: String,
                           @Expose @SerializedName("target_name") val targetName: ShareMedia,
                           @Expose @SerializedName("locale") val locale: String,
                           @Expose @SerializedName("from_date") val fromDate: Any,
                           @Expose @SerializedName("locale_descr") val localeDescr: String,
                           @Expose @SerializedName("to_date") val toDate: Any,
                           @Expose @SerializedName("product_type") val productType: String,
                           @Expose @SerializedName("message") val message: String)
