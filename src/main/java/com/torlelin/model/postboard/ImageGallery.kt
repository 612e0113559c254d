/*
 * Models a JSON gallery image plus local state, picking display URLs from urls first, then the
 * background with host.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class ImageGallery(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("urls") var urls: Urls? = null,
    @Expose @SerializedName("width") val width: Int ? = null,
    @Expose @SerializedName("height") val height: Int ? = null,
    @Expose @SerializedName("description") var desc: String? = null,
    @Expose @SerializedName("background") var background: Background? = null,
    @Expose @SerializedName("avatar") var avatar: Avatar? = null,
    @Expose @SerializedName("links") val links: LinksImage ? = null,
    @Expose @SerializedName("user") val user: User ? = null,
    var checked: Boolean = false,
    var file: File? = null,
    var host: String
) {
    /**
     * Gives urls.full, else the background's REGULAR URL for host, else null when both are
     * missing.
     */
    fun imageFull(): String? =
        urls?.full
            ?: background?.url(ImageSizes.REGULAR, host)

    /**
     * Same fallback as imageFull, starting from the thumbnail.
     */
    fun imagePath(): String? =
        urls?.thumb
            ?: background?.url(ImageSizes.REGULAR, host)

    fun imageSmall(): String? = urls?.small

    /**
     * True only with no file, a null or empty id, and no background or one marked theme default.
     */
    val isThemeDefaultBackground get() = file == null && (background == null || (background?.isThemeDefault == true)) && id.isNullOrEmpty()
}
