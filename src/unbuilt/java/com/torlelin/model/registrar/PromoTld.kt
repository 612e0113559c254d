package com.torlelin.model.registrar

import com.google.gson.v.a_2
import com.google.gson.v.c_2
import java.util.Date

/**
 * Prices are whole Ints, and displayCode is USD unless the constructor is given another value.
 */
class PromoTld(
    @a_2
    @c_2("tld")
    var tld: String? = null,

    @a_2
    @c_2("promo_price")
    var promoPrice: Int? = null,

    @a_2
    @c_2("regular_price")
    var regularPrice: Int? = null,

    @a_2
    @c_2("display_code")
    var displayCode: String? = "USD"
) {

    /**
     * The date and display properties sit outside the constructor and start null.
     */
    @a_2
    @c_2("start_date")
    var startDate: Date? = null

    @a_2
    @c_2("end_date")
    var endDate: Date? = null

    @a_2
    @c_2("display_symbol")
    var displaySymbol: String? = null

    @a_2
    @c_2("display_promo_price")
    var displayPromoPrice: Int? = null

    @a_2
    @c_2("display_regular_price")
    var displayRegularPrice: Int? = null

    @a_2
    @c_2("img")
    var isImg: Boolean = false


}
