/*
 * Gson model of a market options payload holding a partner, a user, user attribute item/value
 * pairs and settings rows, each read from its snake_case JSON key. Every top-level field defaults
 * to null, so an absent key leaves that part null.
 */
package com.torlelin.model.market.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.market.MarketUser
import com.torlelin.model.market.ticket.Partner

data class MarketOptionsResponse(
        @SerializedName("partner") @Expose
        val partner: Partner? = null,
        @SerializedName("user") @Expose
        val user: MarketUser? =null,
        @SerializedName("user_attrs") @Expose
        val userAttrs: UserAttrs? = null,
        @SerializedName("settings") @Expose
        val settings: Settings? = null
) {
    class UserAttrs {

        @SerializedName("data")
        @Expose
        var data: List<Data>? = null
            /**
             * The private setter means only Gson's reflection fills this list, and Kotlin callers
             * can only read it.
             */
            private set

        class Data {
            @SerializedName("item")
            @Expose
            var item: String? = null
                private set
            @SerializedName("value")
            @Expose
            var value: String? = null
                private set
        }
    }

    class Settings {
        @SerializedName("data")
        @Expose
        var data: List<DataSettings>? = null

        class DataSettings {
            @SerializedName("id")
            @Expose
            var id: Int = 0
                private set
            @SerializedName("updated_ts")
            @Expose
            var updatedTs: Int = 0
                private set
            @SerializedName("item")
            @Expose
            val item: String = ""
            @SerializedName("updated")
            @Expose
            val updated: String = ""
            @SerializedName("value")
            @Expose
            val value: String = ""

        }
    }
}
