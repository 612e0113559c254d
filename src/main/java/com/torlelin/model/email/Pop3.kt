/*
 * Carries POP3 incoming server settings parsed by Gson, using the same fields and JSON keys as
 * Imap; a missing key leaves its field null.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Pop3(
        @Expose
        @SerializedName("incoming_server_port")
        val incomingServerPort: String?,

        @Expose
        @SerializedName("tls")
        val tls: String?,

        @Expose
        @SerializedName("incoming_server")
        val incomingServer: String?)
