/*
 * Groups the email plans of one tier and picks a plan by billing term, while planTypeFromValue
 * turns a loose string into a Type.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupedPlans(
        @Expose
        @SerializedName("plans")
        val plans: List<EmailPlan>,

        @Expose
        @SerializedName("type")
        val type: Type?) {

    /**
     * Takes the first MONTHLY plan and ignores any later ones; it returns null when the list has
     * none.
     */
    fun monthly() : EmailPlan? {
        return plans.firstOrNull { it.term == EmailPlan.Term.MONTHLY }
    }

    fun yearly() : EmailPlan? {
        return plans.firstOrNull { it.term == EmailPlan.Term.YEARLY }
    }

    companion object {
        fun planTypeFromValue(value: String?): Type? {
            return try {
                // Upper-casing maps "lite" to LITE; null input returns null early, and an unknown
                // name's exception is caught and becomes null.
                Type.valueOf(value?.uppercase() ?: return null)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    enum class Type(val value: String) {
        @Expose
        @SerializedName("lite")
        LITE("lite"),

        @Expose
        @SerializedName("professional")
        PROFESSIONAL("professional"),

        @SerializedName("premium")
        PREMIUM("premium")
    }
}
