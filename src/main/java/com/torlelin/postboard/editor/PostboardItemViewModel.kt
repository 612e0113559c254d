/*
 * Exposes display values for one postboard page and hands off to the editor. URLs are built from
 * the page's images with the authorization's base url. openEditor stores the domain name under a
 * generated key, then gives the listener that key.
 */
package com.torlelin.postboard.editor

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.postboard.ImageSizes
import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.model.postboard.PostboardPage
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.launch

class PostboardItemViewModel(
    val context : Context,
    val postboard : PostboardPage,
    @get:JvmName("getAuthorization") val pbAuth : PostboardAuthorization,
    val listener: PostboardEditorListener) : ScopedFormItem() {

    interface PostboardEditorListener : BaseView {
        fun onPostboardEditor(id : String)
    }

    // "no_image" is returned when there is nothing to show
    val avatarUrl : String?
        get() = (((this.postboard.image?.avatar
            ?.url(ImageSizes.SMALL, pbAuth.url))) ?: "no_image")

    val imageUrl : String?
        get() {
            // A URL comes only from a theme with background image support: the page's medium
            // background first, else the theme gallery's full image, which can still be null;
            // other themes give "no_image".
            return if(this.postboard.theme?.hasBackgroundImageSupport() == true)
                ((this.postboard.image?.background
                ?.url(ImageSizes.MEDIUM, pbAuth.url))
                    ?: this.postboard.theme?.imageGallery(this.postboard)?.imageFull())
            else "no_image"
        }

    val displayDomain : CharSequence
        get() = ViewUtils.formatDomain(this.postboard.domainName)

    fun openEditor() {
        val identifier = "${super.hashCode()}"
        launch {
            DataHolder.saveAsync(
                this@PostboardItemViewModel.context,
                identifier,
                this@PostboardItemViewModel.postboard.domainName!!)
                .await()
            // Called only after the save completes, so the editor can read the domain name back
            // with this key.
            this@PostboardItemViewModel.listener.onPostboardEditor(identifier)
        }
    }
}
