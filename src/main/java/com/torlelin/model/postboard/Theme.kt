/*
 * Gson-mapped theme that resolves a page's avatar and image gallery, falling back to the theme's
 * own background image when the page supplies none.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Theme(
        @Expose
        @SerializedName("descr")
        val desc : String? = null,
        @Expose
        @SerializedName("name")
        val name: String?,
        @Expose
        @SerializedName("versions")
        var versions: List<ThemeVersion>? = null,
        @Expose
        @SerializedName("version")
        var version: ThemeVersion? = null,
        @Expose
        @SerializedName("images")
        val images: List<ThemeImage>? = null,
        val backgroundImage: Image? = null,
        var checked: Boolean = false
) {

    /**
     * Prefers the saved image's avatar over the temporary one, and returns null when the page is
     * null or neither has an avatar.
     */
    fun avatar(page : PostboardPage?) : Avatar? {
       return page?.image?.avatar ?: page?.imageTemp?.avatar
    }

    /**
     * True only if some image has type background; a null images list gives false.
     */
    fun hasBackgroundImageSupport(): Boolean {
        return images?.any {
            it?.type == "background"
        } ?: false
    }

    /**
     * Uses the page's initial gallery when that call returns non-null; otherwise builds one from
     * the theme background, with an empty host when no authorization url exists.
     */
    fun imageGallery(page: PostboardPage?): ImageGallery {
        return page?.getInitialImage(page.authorization) ?:
            ImageGallery(background = backgroundTheme(), host = page?.authorization?.url ?: "")
    }

    /**
     * First "background" image wins; url is null if none exists, yet isThemeDefault stays true.
     */
    private fun backgroundTheme(): Background = Background(
            url = images?.find { it?.type == "background" }?.url, isThemeDefault = true)
}
