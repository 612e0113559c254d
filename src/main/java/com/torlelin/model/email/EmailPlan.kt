/*
 * Gson model of one email plan from the server, with its price, billing term, features, bundles
 * and flags. The JSON fields carry @Expose, while checked, image and current do not, so they hold
 * screen state only and are skipped whenever Gson reads exposed fields alone. The two term methods
 * turn the term into display text through string resources.
 */
package com.torlelin.model.email

import android.content.Context
import android.graphics.drawable.Drawable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.R

/**
 * term is filled from either the "term" or the "term_name" key. Any field missing from the JSON
 * stays null, or takes its default where one is given.
 */
data class EmailPlan(
    @Expose @SerializedName("price") val price: Float,
    @Expose @SerializedName(value = "term", alternate = ["term_name"]) val term: Term?,
    @Expose @SerializedName("plan_name") val planName: String?,
    @Expose @SerializedName("plan_descr") val planDescr: Any? = null,
    @Expose @SerializedName("feature") val feature: List<Feature>? = null,
    @Expose @SerializedName("bundles") val bundles: List<Bundle>? = null,
    @Expose @SerializedName("account_type") val accountType: String? = null,
    @Expose @SerializedName("plan_id") val planId: Int? = null,
    @Expose @SerializedName("grace_days") val graceDays: Int? = null,
    @Expose @SerializedName("trial_days") val trialDays: Int? = null,
    @Expose @SerializedName("available_for_purchase") val availableForPurchase: Boolean? = null,

    var checked: Boolean = false,
    var image: Drawable? = null,
    var current: Boolean = false
) {

    /**
     * Term has only MONTHLY and YEARLY, so the else branch runs only for a null term and returns
     * null.
     */
    fun termLocalized(context: Context): String? {
        return when (term) {
            Term.MONTHLY -> context.getString(R.string.monthly)
            Term.YEARLY -> context.getString(R.string.yearly)
            else -> term?.name
        }
    }

    /**
     * Resolves the term the same way as termLocalized, but with the short string resources.
     */
    fun termLocalizedShort(context: Context): String? {
        return when (term) {
            Term.MONTHLY -> context.getString(R.string.monthly_short)
            Term.YEARLY -> context.getString(R.string.yearly_short)
            else -> term?.name
        }
    }

    /**
     * The JSON holds lowercase names such as "monthly". Gson maps any other string to a null term.
     */
    enum class Term(val value: String) {
        @Expose
        @SerializedName("monthly")
        MONTHLY("monthly"),
        @Expose
        @SerializedName("yearly")
        YEARLY("yearly")
    }
}
