/*
 * Carries IMAP incoming server settings parsed by Gson; port and TLS stay strings as sent, and a
 * missing key leaves its field null.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Imap(
        @Expose
        @SerializedName("incoming_server_port")
        val incomingServerPort: String?,

        @Expose
        @SerializedName("tls")
        val tls: String?,

        @Expose
        @SerializedName("incoming_server")
        val incomingServer: String?)
