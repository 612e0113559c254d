/*
 * Holds one registered domain as Gson reads it from JSON, plus createPrice, isInCart and checked,
 * which carry no @Expose and are set in code. externalStatus turns the external_domain_status
 * string into display text, colouring two of its cases through ViewUtils, and isProxied tests
 * resource_type. Several boolean fields have getters that read a missing value as false. The
 * companion holds sort-order strings and field names, several matching the keys declared above.
 */
package com.torlelin.model

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.R
import com.torlelin.manager.ViewUtils
import java.util.Date

class RegisteredDomain {
    @Expose @SerializedName("id") var id: String? = null

    @Expose @SerializedName("reg_domain_id") var regDomainId: Int = 0

    /**
     * Read only by isProxied().
     */
    @Expose @SerializedName("resource_type") private var resourceType: String? = null

    @Expose @SerializedName("nameserver_hostnames") var nameServerHostnames: String? = null
        private set

    @Expose @SerializedName("expiry_date") var expiryDate: Date? = null
        private set

    @Expose @SerializedName("reg_create_date") var regCreateDate: Date? = null
        private set

    @Expose @SerializedName("reg_transfer_date") private var regTransferDate: Date? = null

    @Expose @SerializedName("registrar_name") var registrarName: String? = null
        private set

    @Expose @SerializedName("registrant_email") private var registrantEmail: String? = null

    /**
     * A null from JSON reads as false here; isTransferLocked and registrantNameVerified have no
     * such getter and can still return null.
     */
    @Expose @SerializedName("autorenew") var isAutorenew: Boolean? = null
        get() = field ?: false

    @Expose @SerializedName("domain_transfer_job_id") var domainTransferJobId: String? = null
        private set

    @Expose @SerializedName("created_date") private var createdDate: Date? = null

    @Expose @SerializedName("updated_date") var updatedDate: Date? = null
        private set

    @Expose @SerializedName("reg_update_date") private var regUpdateDate: Date? = null

    @Expose @SerializedName("account_transfer_to_email") var accountTransferToEmail: String? = null

    @Expose @SerializedName("account_transfer_job_id") var accountTransferJobId: String? = null

    @Expose @SerializedName("admin_email") var adminEmail: String? = null
        private set

    @Expose @SerializedName("transfer_locked") var isTransferLocked: Boolean? = null

    @Expose @SerializedName("whois_privacy") var isWhoisPrivacy: Boolean? = null
        get() = field ?: false

    @Expose @SerializedName("registrant_name_verified") var registrantNameVerified: Boolean? = null

    @Expose @SerializedName("external_domain_status") var externalDomainStatus: String? = null

    @Expose @SerializedName("name_suffix") var nameSuffix: String? = null

    /**
     * Typed Any, so Gson keeps whatever JSON shape arrives, such as a number or a string.
     */
    @Expose @SerializedName("external_domain_id") private var externalDomainId: Any? = null

    @Expose @SerializedName("market_listed") var marketListed: Boolean? = null
        get() = field ?: false

    @Expose @SerializedName("flags") var flags: Flags? = null
        private set

    /**
     * Nested flags object; its single value is settable only within the class, so in practice Gson
     * fills it.
     */
    class Flags {
        @Expose @SerializedName("cnnic_registrant_verification_required") var isCnnicRegistrantVerificationRequired: Boolean? = null
            private set
    }

    /**
     * No-arg constructor, which Gson uses when it builds instances, so the field initializers
     * above run.
     */
    constructor() {}

    /**
     * Fills only id and the local createPrice; every other field keeps its default.
     */
    constructor(id: String?, createPrice: Int? = null) {
        this.id = id
        this.createPrice = createPrice
    }

    /**
     * Fills only the two fields that externalStatus needs, so a caller can build display text
     * without a server object.
     */
    constructor(externalDomainStatus: String?, nameSuffix: String?) {
        this.externalDomainStatus = externalDomainStatus
        this.nameSuffix = nameSuffix
    }

    var createPrice: Int? = null
    var isInCart: Boolean = false
    var checked: Boolean = false

    /**
     * Each known status maps to a string resource; only tld_not_supported (warning colour) and
     * unregistered (main colour) come back as styled text.
     */
    fun externalStatus(context: Context): CharSequence {
        when (externalDomainStatus) {
            "at_registrar" -> {
                return context.getString(R.string.at_torlelin_account)
            }

            "tld_not_supported" -> {
                val message = context.getString(R.string.tld_not_supported)
                return ViewUtils.coloredText(message, context, R.color.warning)
            }

            "inactive" -> {
                return context.getString(R.string.inactive)
            }

            "unregistered" -> {
                val message = context.getString(R.string.available)
                return ViewUtils.coloredText(message, context, R.color.main)
            }

            "active" -> {
                return context.getString(R.string.active)
            }

            "pending" -> {
                return context.getString(R.string.scanning_for_data)
            }

            "pending_delete" -> {
                return context.getString(R.string.pending_delete)
            }

            else -> {
                // Any other status, null included, falls back to the registrar name with its first
                // letter uppercased, e.g. "example" becomes "Example", or to the unsupported
                // string when registrarName is null.
                val status = registrarName?.capitalize()
                return status ?: context.getString(R.string.unsupported)
            }
        }
    }

    fun isProxied(): Boolean {
        return resourceType == "proxied_domain"
    }

    /**
     * Sort orders, then field names such as autorenew and expiry_date that match the
     * SerializedName keys above.
     */
    companion object {
        const val ORDER_ASC = "asc"
        const val ORDER_DESC = "desc"

        const val NAME = "name"
        const val AUTORENEW = "autorenew"
        const val TRANSFER_LOCKED = "transfer_locked"
        const val WHOIS_PRIVACY = "whois_privacy"
        const val EXPIRY_DATE = "expiry_date"
        const val NAME_PREFIX_LENGTH = "name_prefix_length"
        const val REG_CREATE_DATE = "reg_create_date"
    }
}
