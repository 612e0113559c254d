/*
 * Gson-mapped mailbox payload, written under snake_case keys; each secondary constructor fills
 * only the fields its caller needs and leaves the rest null.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.email.EmailPlan

data class MailBox(
        @Expose @SerializedName("plan")
        val plan: String?,
        @Expose @SerializedName("attributes")
        val attributes: Attributes?,
        @Expose @SerializedName("password")
        val password: String?,
        @Expose @SerializedName("lhs")
        val lhs: String?,
        @Expose @SerializedName("auto_renew")
        var autoRenew: Boolean? = null,
        @Expose @SerializedName("term_name")
        val term: EmailPlan.Term? = null
) {
    /**
     * alias becomes lhs, and a null emailPlan leaves both plan and term null; autoRenew stays null
     * here.
     */
    constructor(email: CreateEmail) : this(email.emailPlan?.planName, Attributes(email.lastName, email.firstName),
            email.password, email.alias, null, email.emailPlan?.term)
    constructor(lhs: String, autoRenew: Boolean?) : this(null, null,
            null, lhs, autoRenew, null)
}
