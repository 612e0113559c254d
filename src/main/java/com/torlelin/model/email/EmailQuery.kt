package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailQuery(
    @Expose @SerializedName("domains") val domains: List<String>? = null,
    @Expose @SerializedName("tlds") val tlds: List<String>? = null,
    @Expose @SerializedName("labels") val labels: List<String>? = null,
    @Expose @SerializedName("keywords") val keywords: List<String>? = null
) {
    /**
     * Unset lists stay null, and Gson omits null fields by default.
     */
    class Builder {
        private var domains: List<String>? = null
        private var tlds: List<String>? = null
        private var labels: List<String>? = null
        private var keywords: List<String?>? = null

        fun domains(domains: List<String>) = apply { this.domains = domains }
        fun tlds(tlds: List<String>) = apply { this.tlds = tlds }
        fun labels(labels: List<String>) = apply { this.labels = labels }
        /**
         * Stored as given. build drops nulls and blanks, so [null, "", "mail"] becomes ["mail"], and
         * all-blank input gives an empty list, not null.
         */
        fun keywords(keywords: List<String?>) = apply { this.keywords = keywords }

        // Null and blank keywords are dropped from the query.
        fun build() = EmailQuery(
            domains = domains,
            tlds = tlds,
            labels = labels,
            keywords = keywords?.filterNotNull()?.filterNot { it.isBlank() }
        )
    }
}
