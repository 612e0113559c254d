/*
 * Holds system settings that Gson parses from an API response: two nameserver lists, a merchant id
 * nested under tnspay, and the supported currencies. Each field is filled from the JSON key named
 * in its @SerializedName and stays null when that key is absent. SupportedCurrencies also maps its
 * currency code to a flag drawable for display.
 */
package com.torlelin.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.R

/**
 * Class representation of the system settings data received from the API.
 */
class SystemSettings {

    /**
     * Filled from the JSON string array under "marketNameservers"; null if the key is missing.
     */
    @SerializedName("marketNameservers")
    @Expose
    var marketNameservers: List<String>? = null

    @SerializedName("systemNameservers")
    @Expose
    var systemNameservers: List<String>? = null

    /**
     * Nested object under "tnspay"; merchant_id is the only value mapped from it.
     */
    @SerializedName("tnspay")
    @Expose
    var tnspay: Tnspay? = null

    @SerializedName("supported_currencies")
    @Expose
    var supportedCurrencies: List<SupportedCurrencies>? = null
        /**
         * Gson sets the backing field by reflection, so the private setter only stops Kotlin
         * callers from replacing the list.
         */
        private set

    class Tnspay {
        @SerializedName("merchant_id")
        @Expose
        var merchantId: String? = null
    }

    /**
     * Models a supported currency.
     */
    data class SupportedCurrencies(
        @SerializedName("symbol")
        @Expose
        val symbol: String? = null,
        @SerializedName("name")
        @Expose
        val name: String? = null,
        @SerializedName("descr")
        @Expose
        private val descr: String? = null
    ) {
        /**
         * Returns the drawable corresponding to the flag of the current currency.
         */
        fun flag(context: Context): Drawable? {
            // Compares the name field against nine three-letter codes, e.g. name "GBP" yields the
            // United Kingdom flag. A null name or any other code returns null, so callers must
            // handle a missing flag.
            return when (name) {
                "AUD" -> ContextCompat.getDrawable(context, R.drawable.ic_australia_flag_icon)
                "BRL" -> ContextCompat.getDrawable(context, R.drawable.ic_brazil_flag_icon)
                "CAD" -> ContextCompat.getDrawable(context, R.drawable.ic_canada_flag_icon)
                "CNY" -> ContextCompat.getDrawable(context, R.drawable.ic_china_flag_icon)
                "EUR" -> ContextCompat.getDrawable(context,
                        R.drawable.ic_european_union_flag_icon)
                "GBP" -> ContextCompat.getDrawable(context,
                        R.drawable.ic_united_kingdom_flag_icon)
                "KRW" -> ContextCompat.getDrawable(context, R.drawable.ic_south_korea_flag_icon)
                "TRY" -> ContextCompat.getDrawable(context, R.drawable.ic_turkey_flag_icon)
                "USD" -> ContextCompat.getDrawable(context,
                        R.drawable.ic_united_states_flag_icon)
                else -> null
            }
        }
    }
}
