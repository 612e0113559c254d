package com.torlelin.view.service

/**
 * One step of the Uni Assistant: a title, a message (opening url when tapped, if given) and the
 * values to copy into the mail client.
 */
data class SetupStep(
        val title: String? = null,
        val message: CharSequence? = null,
        val items: List<CopyableTextInfo>? = null,
        val url: String? = null
)
