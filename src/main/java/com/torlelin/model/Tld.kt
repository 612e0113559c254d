/*
 * Models a TLD's API data as Gson parses it: promotion and support flags, a launch date and
 * per-operation pricing, nested as Pricing then Price. Only pricing, pricing.create and
 * create.finalPrice can be read outside the class. The name held in tld carries no JSON mapping
 * annotations, unlike the other fields.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class representation of the TLD data received from the API.
 */
class Tld {

    /**
     * The private setter still lets Gson fill this field by reflection; it is null when "pricing"
     * is absent.
     */
    @SerializedName("pricing")
    @Expose
    var pricing: Pricing? = null
        private set

    @SerializedName("has_promo")
    @Expose
    private var hasPromo: Boolean = false

    @SerializedName("is_unireg")
    @Expose
    private var isUnireg: Boolean = false

    @SerializedName("premium_support")
    @Expose
    private var premiumSupport: Boolean = false

    /**
     * Typed Any?, so Gson stores whatever JSON value arrives, such as a String, a Double or a map.
     */
    @SerializedName("promo_from")
    @Expose
    private var promoFrom: Any? = null

    @SerializedName("promo_to")
    @Expose
    private var promoTo: Any? = null

    @SerializedName("launch_date")
    @Expose
    private var launchDate: String? = null

    @SerializedName("is_new")
    @Expose
    private var isNew: Boolean = false

    @SerializedName("privacy_support")
    @Expose
    private var privacySupport: Boolean = false

    /**
     * Name of the TLD.
     */
    var tld: String? = null

    /**
     * Class that models the pricing of a TLD for each operation.
     */
    class Pricing {

        /**
         * The only operation price exposed publicly; renew, restore and transfer stay private.
         */
        @SerializedName("create")
        @Expose
        var create: Price? = null
            private set

        @SerializedName("renew")
        @Expose
        private var renew: Price? = null

        @SerializedName("restore")
        @Expose
        private var restore: Price? = null

        @SerializedName("transfer")
        @Expose
        private var transfer: Price? = null

        class Price {

            /**
             * Read from the JSON key "final". Because the type is Int, a fractional value fails
             * parsing, and an absent key leaves the value at 0.
             */
            @SerializedName("final")
            @Expose
            var finalPrice: Int = 0
                private set

            @SerializedName("final_cur")
            @Expose
            private var finalCur: String? = null

            @SerializedName("is_promo")
            @Expose
            private var isPromo: Boolean = false

            @SerializedName("list")
            @Expose
            private var list: Int = 0

            @SerializedName("list_cur")
            @Expose
            private var listCur: String? = null

            @SerializedName("term")
            @Expose
            private var term: Int = 0
        }
    }
}
