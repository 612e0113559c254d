/*
 * Carries outgoing mail server settings that Gson maps from JSON, with the port and TLS flag kept
 * as nullable strings.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Smtp(
        @Expose @SerializedName("tls") val tls: String?,
        @Expose @SerializedName("outgoing_server_port") val outgoingServerPort: String?,
        @Expose @SerializedName("outgoing_server") val outgoingServer: String?
)
