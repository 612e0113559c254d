/*
 * Holds one price quote as Gson reads it from JSON. Each value comes from the snake_case key in
 * its annotation, and amounts are whole numbers. Every field is nullable, so a missing key leaves
 * null.
 */
package com.torlelin.model.registrar.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Pricing(

        @Expose @SerializedName("display_code")    val displayCode: String?,
        @Expose @SerializedName("display_eap_fee")    val displayEapFee: Int?,
        @Expose @SerializedName("display_list_price")    val displayListPrice: Int?,
        @Expose @SerializedName("display_price")    val displayPrice: Int?,
        @Expose @SerializedName("display_renew_list_price")    val displayRenewListPrice: Int?,
        @Expose @SerializedName("display_renew_price")    val displayRenewPrice: Int?,
        @Expose @SerializedName("display_symbol")    val displaySymbol: String?,
        @Expose @SerializedName("eap_fee")    val eapFee: Int?,
        @Expose @SerializedName("list_price")    val listPrice: Int?,
        @Expose @SerializedName("min_renew_term_qty")    val minRenewTermQty: Int?,
        @Expose @SerializedName("price")    val price: Int?,
        @Expose @SerializedName("renew_list_price")    val renewListPrice: Int?,
        @Expose @SerializedName("renew_price")    val renewPrice: Int?,
        @Expose @SerializedName("term_qty")    val termQty: Int?,
        @Expose @SerializedName("premium")    val isPremium: Boolean? = null,
        @Expose var isSelected: Boolean? = null

)
