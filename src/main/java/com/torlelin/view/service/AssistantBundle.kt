package com.torlelin.view.service

/**
 * What the Uni Assistant overlay needs to walk the user through setting up an email account in a
 * mail client: the address, the servers and the password, and what was found on the device (Gmail,
 * other mail clients).
 */
data class AssistantBundle(
        val emailAddress: String? = null,
        val incomingHostname: String? = null,
        val outgoingHostname: String? = null,
        val password: String? = null
) {
    /** False once Gmail's own setup screen could not be opened. */
    var gmailInstalled: Boolean = true
    /** False when none of the known mail clients is installed. */
    var emailClientInstalled: Boolean = true
    /** True when two or more of the known mail clients are installed. */
    var multipleEmailClients: Boolean = false

    val email: String? get() = emailAddress
    val imapServer: String? get() = incomingHostname
    val smtpServer: String? get() = outgoingHostname

    /** Gmail set the account up itself. */
    val isAutomatic: Boolean get() = gmailInstalled
    /** The user has to pick one of several mail clients. */
    val needsClientChoice: Boolean get() = multipleEmailClients
    /** A mail client is already on the device. */
    val isClientPreset: Boolean get() = emailClientInstalled
}
