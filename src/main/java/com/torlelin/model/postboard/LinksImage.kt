/*
 * Holds an image's JSON links (html, self, download, download_location); all are nullable but have
 * no defaults, so Kotlin callers must supply each one.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinksImage(
     @Expose @SerializedName("html") val html: String?,
     @Expose @SerializedName("self") val self: String?,
     @Expose @SerializedName("download") val download: String?,
     @Expose @SerializedName("download_location") val downloadLocation: String?
)
