/*
 * Holds one postboard page as read by Gson from snake_case JSON, plus imageTemp, theme, previewUrl
 * and authorization, which carry no @SerializedName or @Expose. The methods change the page in
 * place: switching theme, setting or clearing images, and preparing it to be sent, previewPayload
 * for a preview and savePayload for saving. copyPage gives a copy whose image, avatar and
 * background can be edited apart from the original. previewPayload needs authorization set
 * beforehand.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.manager.AppUtils

data class PostboardPage(
        @SerializedName("name")
        @Expose
        var name: String?,
        @SerializedName("theme_version")
        @Expose
        var themeVersion: String?,
        @SerializedName("image")
        @Expose
        var image: Image?,
        var imageTemp: Image? = null,
        var theme: Theme? = null,
        @SerializedName("button_text")
        @Expose
        var buttonText: String?,
        @SerializedName("updated_date")
        @Expose
        val updatedDate: Any?,
        @SerializedName("links")
        @Expose
        var links: MutableList<Link> = mutableListOf(),
        @SerializedName("deleted_date")
        @Expose
        val deletedDate: Any?,
        @SerializedName("created_date")
        @Expose
        val createdDate: String?,
        @SerializedName("id")
        @Expose
        val id: Int?,
        @SerializedName("descr")
        @Expose
        var descr: String?,
        @SerializedName("theme_id")
        @Expose
        val themeId: Int?,
        @SerializedName("sub_title")
        @Expose
        var subTitle: String?,
        @SerializedName("theme_name")
        @Expose
        var themeName: String?,
        var previewUrl: String?,
        @SerializedName("account_id")
        @Expose
        val accountId: Int?,
        @SerializedName("button_link")
        @Expose
        var buttonLink: String?,
        @SerializedName("domain_name")
        @Expose
        var domainName: String?,
        @SerializedName("enabled")
        @Expose
        var enabled: Boolean?,
        @SerializedName("is_active")
        @Expose
        var isActive: Boolean?,
        @SerializedName("updated_by")
        @Expose
        val updatedBy: Any?,
        @SerializedName("created_by")
        @Expose
        val createdBy: String?,
        var authorization: PostboardAuthorization? = null

) {
    // Sets only domainName and enabled; links gets an empty list and every other property is null.
    // The arguments are positional, so adding or reordering a primary property means this list
    // must change too.
    constructor(enabled: Boolean, domainName: String? = null) : this(null, null,
            null, null, null, null, null,
            mutableListOf(), null, null, null,
            null, null, null, null,
            null, null, null, domainName, enabled,
            null, null, null, null)

    // Copies only the name and the version's name; the theme property and previewUrl stay as they
    // were.
    fun changeTheme(t: Theme) {
        themeName = t.name
        themeVersion = t.version?.name
    }

    /**
     * Copies the page together with its image, avatar and background,
     * so that editing the copy doesn't change the original.
     */
    fun copyPage(): PostboardPage {
        // Data class copy is shallow, so image is replaced here and avatar and background below;
        // the links list stays shared with the original.
        val pageTemp = this.copy()
        pageTemp.image = this.image?.copy()
        pageTemp.image?.apply {
            avatar =  this@PostboardPage.image?.avatar?.copy()
        }
        pageTemp.image?.background = this@PostboardPage.image?.background?.copy()
       return pageTemp
    }

    // Rebuilt on each read from the page's current themeName, themeVersion and previewUrl, with
    // the background taken from getInitialImage using this page's authorization.
    val changedTheme: Theme get() {
        val version = ThemeVersion(name = themeVersion, previewUrl = previewUrl)
        val images = Image(background = getInitialImage(authorization)?.background)
        return Theme(name = themeName, version = version, images = this.theme?.images, backgroundImage = images, checked = true)
    }

    /**
     * Builds a gallery item from the background of the image,
     * falling back to the background of the temporary image
     */
    fun getInitialImage(authorization: PostboardAuthorization?): ImageGallery? {
        var imageGallery: ImageGallery? = null
        // The image's background wins over imageTemp's; host becomes an empty string when
        // authorization or its url is null, and the result is null when neither has a background.
        if (image?.background != null) imageGallery = ImageGallery(background = image?.background,
                host = authorization?.url ?: "")
        else if (imageTemp?.background != null) imageGallery = ImageGallery(background = imageTemp?.background, host = authorization?.url ?: "")
        return imageGallery
    }

    /**
     * Payload that we need for preview
     */
    fun previewPayload() {
        // Rewrites urls in place to the REGULAR size built against authorization's url; a null
        // authorization throws here when an image is present, and always at the domainName line.
        image?.background?.let {
            it.url = it.url(ImageSizes.REGULAR, authorization!!.url)
        }
        image?.avatar?.let {
            it.url = it.url(ImageSizes.REGULAR, authorization!!.url)
        }
        this.domainName = AppUtils.cleanFirstToken(authorization!!.url)
        // The ids are cleared only after the urls have been resolved.
        image?.background?.unsplashId = null
        image?.background?.id = null
        image?.avatar?.id = null
    }


    /**
     * Reset background image
     */
    fun resetBackgroundImage() {
        // Both copies are cleared so getInitialImage can't fall back to imageTemp.
        image?.background = null
        imageTemp?.background = null
    }

    /**
     * Reset avatar image
     */
    fun resetAvatarImage() {
        image?.avatar = null
        imageTemp?.avatar = null
    }

    /**
     * Clears the background url when the background has an unsplash id or an id,
     * and the avatar url when the avatar has an id
     */
    fun savePayload(): PostboardPage {
        val unsplashId = image?.background?.unsplashId
        val imageId = image?.background?.id
        // Example: unsplashId "abc" with id null clears the url; both null or empty keep it. The
        // page itself is changed and returned.
        if (!(unsplashId.isNullOrEmpty() && imageId.isNullOrEmpty())) {
            image?.background?.url = null
        }
        if (!image?.avatar?.id.isNullOrEmpty()) {
            image?.avatar?.url = null
        }
        return this// Just return the object anyway
    }

    /**
     * Set background image from an ImageGallery item
     */
    fun setImageBack(imageGallery: ImageGallery?) {
        // When the gallery has both a file and urls, the urls branch runs last and wins; nothing
        // changes when image is null.
        imageGallery?.file?.let {
            image?.background = Background(file = it)
        }
        imageGallery?.urls?.let {
            image?.background = Background(url = it.full, id = imageGallery.id)
        }
    }

    // Leaves imageTemp's avatar alone and does nothing when image is null.
    fun setAvatar(avatar: Avatar) {
        image?.avatar = avatar
    }

}
