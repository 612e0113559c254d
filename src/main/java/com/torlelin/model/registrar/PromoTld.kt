/*
 * Describes promotional pricing for a tld: promo and regular prices and their display forms, a
 * currency code and symbol, the promotion's start and end dates, and an image flag.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only these four values can be passed in, and displayCode defaults to "USD". The body properties
 * start null or false and are filled by deserialization or assignment.
 */
class PromoTld(
    @Expose
    @SerializedName("tld")
    var tld: String? = null,

    @Expose
    @SerializedName("promo_price")
    var promoPrice: Int? = null,

    @Expose
    @SerializedName("regular_price")
    var regularPrice: Int? = null,

    @Expose
    @SerializedName("display_code")
    var displayCode: String? = "USD"
) {

    @Expose
    @SerializedName("start_date")
    var startDate: Date? = null

    @Expose
    @SerializedName("end_date")
    var endDate: Date? = null

    @Expose
    @SerializedName("display_symbol")
    var displaySymbol: String? = null

    @Expose
    @SerializedName("display_promo_price")
    var displayPromoPrice: Int? = null

    @Expose
    @SerializedName("display_regular_price")
    var displayRegularPrice: Int? = null

    /**
     * Read from the "img" key and false unless set.
     */
    @Expose
    @SerializedName("img")
    var isImg: Boolean = false


}
