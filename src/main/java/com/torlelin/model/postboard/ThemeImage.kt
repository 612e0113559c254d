/*
 * Gson model for one theme image; Theme scans these for the type background to find its backdrop
 * url.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThemeImage(
        @Expose
        @SerializedName("path")
        val path: String?,
        @Expose
        @SerializedName("url")
        val url: String?,
        @Expose
        @SerializedName("type")
        val type: String?
)
