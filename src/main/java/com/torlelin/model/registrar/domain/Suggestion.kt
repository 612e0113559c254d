/*
 * Holds one suggestion record decoded by Gson. Each property is bound to the JSON key in its
 * @SerializedName, and every property is nullable, so a key missing from the payload leaves null.
 * createListPrice and createPrice are typed Any?, so Gson stores whatever JSON type arrives in
 * them rather than forcing one number type. prices holds a list of Pricing entries.
 */
package com.torlelin.model.registrar.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Int? price and term fields accept only whole JSON numbers, and a fractional value there
 * makes Gson's parse fail. In the two Any? price fields, by contrast, a JSON number becomes a
 * Double.
 */
data class Suggestion(
    @Expose
    @SerializedName("availability")
    val availability: String?,
    @Expose
    @SerializedName("check")
    val check: Boolean?,
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("sld")
    val sld: String?,
    @Expose
    @SerializedName("tld")
    val tld: String?,
    @Expose
    @SerializedName("create_list_price")
    val createListPrice: Any?,
    @Expose
    @SerializedName("create_price")
    val createPrice: Any?,
    @Expose
    @SerializedName("create_term")
    val createTerm: Int?,
    @Expose
    @SerializedName("display_code")
    val displayCode: String?,
    @Expose
    @SerializedName("display_create_list_price")
    val displayCreateListPrice: Int?,
    @Expose
    @SerializedName("display_create_price")
    val displayCreatePrice: Int?,
    @Expose
    @SerializedName("display_renew_list_price")
    val displayRenewListPrice: Int?,
    @Expose
    @SerializedName("display_renew_price")
    val displayRenewPrice: Int?,
    @Expose
    @SerializedName("display_symbol")
    val displaySymbol: String?,
    @Expose
    @SerializedName("premium")
    val premium: Boolean?,
    @Expose
    @SerializedName("renew_list_price")
    val renewListPrice: Int?,
    @Expose
    @SerializedName("renew_price")
    val renewPrice: Int?,
    @Expose
    @SerializedName("renew_term")
    val renewTerm: Int?,
    @Expose
    @SerializedName("prices")
    val prices: List<Pricing>?
)
