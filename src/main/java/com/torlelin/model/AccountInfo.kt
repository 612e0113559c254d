/*
 * Gson model of an account response: a verified flag, a nested Session and an AccountBalance, with
 * each JSON key mapped by @SerializedName. Gson fills the fields by reflection, including the
 * private ones in Session. Keys absent from the JSON keep the initial values given here, which are
 * false, 0 or null. Outside code can read few Session values directly: the two-step and broker
 * flags, plus the market state through canUseMarket.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountInfo {
    @Expose
    @SerializedName("verified")
    var isVerified:Boolean = false
    /**
     * Null when the JSON has no session object or when that object is null.
     */
    @Expose
    @SerializedName("session")
    var session:Session? = null
    /**
     * Null when account_balance is absent from the JSON.
     */
    @Expose
    @SerializedName("account_balance")
    var accountBalance:AccountBalance? = null
    class Session {
        @Expose
        @SerializedName("two_step_auth_enabled")
        var isTwoStepAuthEnabled:Boolean = false
        /**
         * Private with no accessor, so this field and the other private fields here can be read
         * only inside Session.
         */
        @Expose
        @SerializedName("user_id")
        private var userId:Int = 0
        @Expose
        @SerializedName("user_login")
        private var userLogin:String? = null
        @Expose
        @SerializedName("user_name")
        private var userName:String? = null
        @Expose
        @SerializedName("user_email")
        private var userEmail:String? = null
        @Expose
        @SerializedName("first_name")
        private var firstName:String? = null
        @Expose
        @SerializedName("last_name")
        private var lastName:String? = null
        @Expose
        @SerializedName("logged_in")
        private var loggedIn:Boolean = false
        @Expose
        @SerializedName("email_verified")
        private var emailVerified:Boolean = false

        @Expose
        @SerializedName("csrf_token")
        private var csrfToken:String? = null
        @Expose
        @SerializedName("market_linked")
        private var marketLinked:Boolean = false
        @Expose
        @SerializedName("market_enabled")
        private var marketEnabled:Boolean = false
        @Expose
        @SerializedName("fileupload_email")
        private var fileuploadEmail:String? = null
        @Expose
        @SerializedName("document_inbox_host")
        private var documentInboxHost:String? = null
        @Expose
        @SerializedName("user_primary_account_id")
        private var userPrimaryAccountId:Int = 0
        @Expose
        @SerializedName("number_of_accounts")
        private var numberOfAccounts:Int = 0
        @Expose
        @SerializedName("account_id")
        private var accountId:Int = 0
        @Expose
        @SerializedName("dns_user_id")
        private var dnsUserId:Int = 0
        @Expose
        @SerializedName("dns_partner_id")
        private var dnsPartnerId:Int = 0
        @Expose
        @SerializedName("is_dns_admin")
        private var isDnsAdmin:Boolean = false
        /**
         * One of only two public flags in Session; the DNS admin and lawyer flags around it stay
         * private.
         */
        @Expose
        @SerializedName("is_dns_broker")
        var isDnsBroker:Boolean = false
        @Expose
        @SerializedName("is_dns_lawyer")
        private var isDnsLawyer:Boolean = false
        @Expose
        @SerializedName("locale")
        private var locale:String? = null
        @Expose
        @SerializedName("language")
        private var language:String? = null
        @Expose
        @SerializedName("currency_code")
        private var currencyCode:String? = null
        /**
         * Gson builds each element of the JSON array as a SupportedLocales; the list is null when
         * the key is missing.
         */
        @Expose
        @SerializedName("supported_locales")
        private var supportedLocales:List<SupportedLocales>? = null
        @Expose
        @SerializedName("supported_currencies")
        private var supportedCurrencies:List<SupportedCurrencies>? = null

        /**
         * True only when both flags are true; for example, market_enabled true with market_linked
         * false gives false.
         */
        fun canUseMarket() = marketEnabled && marketLinked

        /**
         * Named locale entry whose fields are all public and are null when their key is absent.
         */
        class SupportedLocales {
            @Expose
            @SerializedName("name")
            var name:String? = null
            @Expose
            @SerializedName("native_name")
            var nativeName:String? = null
            @Expose
            @SerializedName("descr")
            var descr:String? = null
            @Expose
            @SerializedName("language")
            var language:String? = null
        }

        /**
         * Currency entry with a name, a description and a symbol, each null when absent.
         */
        class SupportedCurrencies {
            @Expose
            @SerializedName("name")
            var name:String? = null
            @Expose
            @SerializedName("descr")
            var descr:String? = null
            @Expose
            @SerializedName("symbol")
            var symbol:String? = null
        }
    }
    /**
     * Balance figures held as whole numbers, each 0 when its key is missing.
     */
    class AccountBalance {
        @Expose
        @SerializedName("address_id")
        var addressId:Int = 0
        @Expose
        @SerializedName("balance")
        var balance:Int = 0
        @Expose
        @SerializedName("balance_payable")
        var balancePayable:Int = 0
        @Expose
        @SerializedName("min_balance")
        var minBalance:Int = 0
    }
}
