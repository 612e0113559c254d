/*
 * Gson model of a background image, carrying what Avatar carries plus an unsplash_id and a
 * theme-default flag. url(size, host) returns the stored url when there is no id, and otherwise
 * builds a host path from the id.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File
import java.net.URL

data class Background(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "url")
    var url: String? = null,
    @Expose
    @SerializedName(value = "unsplash_id")
    var unsplashId: String? = null,
    var file: File? = null,
    var uploaded: Boolean = false,
    var isThemeDefault: Boolean = false
) {

    fun url(size: ImageSizes, host: String): String {
        // When id is null or empty, size and host are ignored. A null url then makes URL throw
        // MalformedURLException.
        return if (id.isNullOrEmpty()) URL(url).toString()
        else when (size) {
            ImageSizes.SMALL -> "$host/image/$id/s/${size.resolution}x${size.resolution}"
            ImageSizes.MEDIUM -> "$host/image/$id/s/${size.resolution}x${size.resolution}"
            ImageSizes.REGULAR -> "$host/image/$id"
        }.let { URL(it).toString() }
    }
}
