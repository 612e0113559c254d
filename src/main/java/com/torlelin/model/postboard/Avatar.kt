/*
 * Gson model of an avatar image: an id and url read from JSON, plus a local file and uploaded flag
 * that have no Gson annotations. url(size, host) builds a host image path from the id.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File
import java.net.URL

data class Avatar(
        @Expose
        @SerializedName("id")
        var id: String? = null,
        @Expose(serialize = true, deserialize = true)
        @SerializedName(value = "url")
        var url: String? = null,
        var file: File? = null,
        var uploaded: Boolean = false
){
    /**
     * SMALL and MEDIUM append a square "RxR" suffix from size.resolution, while REGULAR has none.
     * Parsing through URL throws MalformedURLException when host lacks a known protocol.
     */
    fun url(size: ImageSizes, host: String): String =
        when (size) {
            ImageSizes.SMALL -> "$host/image/$id/s/${size.resolution}x${size.resolution}"
            ImageSizes.MEDIUM -> "$host/image/$id/s/${size.resolution}x${size.resolution}"
            ImageSizes.REGULAR -> "$host/image/$id"
        }.let { URL(it).toString() }
}
