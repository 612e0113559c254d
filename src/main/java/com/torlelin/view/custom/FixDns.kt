/*
 * Carries one domain's DNS repair flags; hasIssues reports either set.
 */
package com.torlelin.view.custom

data class FixDns(val regDomainId: Int, val domainName: CharSequence, val fixDnsEntries: Boolean, var fixNameServer: Boolean) {
    
    fun hasIssues() : Boolean{
        return (fixDnsEntries || fixNameServer)
    }
}
