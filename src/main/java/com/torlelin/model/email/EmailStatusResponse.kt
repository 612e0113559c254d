/*
 * Gson-mapped status reply holding services, DNS changes, whether nameserver changes are required,
 * conflicting DnsRecords and the reg_domain_id value.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.DnsRecords

data class EmailStatusResponse
/**
 * Every parameter except status defaults to null, so Kotlin callers must pass status and may omit
 * the rest.
 */
constructor(@Expose @SerializedName("services") val services: List<Service>? = null,
            @Expose @SerializedName("dns_changes") val dnsChanges: DnsChanges? = null,
            @Expose @SerializedName("status") val status: Status?,
            @Expose @SerializedName("ns_changes_required") val nsChangesRequired: Boolean? = null,
            @Expose @SerializedName("dns_conflicts") val dnsConflicts: List<DnsRecords>? = null,
            @Expose @SerializedName("reg_domain_id") val regDomainId: Int? = null)
