/*
 * Mail settings response with separate SMTP, IMAP and POP3 lists plus DNS records. A list stays
 * null when its key is absent.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.DnsRecords

data class EmailSettingsResponse(
    @Expose @SerializedName("smtp") val smtp: List<Smtp>?,
    @Expose @SerializedName("imap") val imap: List<Imap>?,
    @Expose @SerializedName("dns") val dns: List<DnsRecords>?,
    @Expose @SerializedName("pop3") val pop3: List<Pop3>?
)
