/*
 * Holds the parsed JSON answer about a product's status: its services, DNS changes and conflicts,
 * name-server change flag and registered domain id, each key mapped to a property by Gson
 * annotations.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.DnsRecords

/**
 * Every property is nullable, and only status lacks a default, so Kotlin constructor calls must
 * pass it.
 */
data class ProductStatusResponse(

        @Expose
        @SerializedName("services")
        val services: List<Service>? = null,

        @Expose
        @SerializedName("dns_changes")
        val dnsChanges: DnsChanges? = null,

        @Expose
        @SerializedName("status")
        val status: Status?,

        @Expose
        @SerializedName("ns_changes_required")
        val nsChangesRequired: Boolean? = null,

        @Expose
        @SerializedName("dns_conflicts")
        val dnsConflicts: List<DnsRecords>? = null,

        @Expose
        @SerializedName("reg_domain_id")
        val regDomainId: Int? = null
)
