/*
 * Holds the inputs for a web view; every field defaults to null.
 */
package com.torlelin.presenter

data class WebviewBundle(val url: String? = null,
                         val baseUrl: String? = null,
                         val html: String? = null,
                         val authorization: String? = null)
