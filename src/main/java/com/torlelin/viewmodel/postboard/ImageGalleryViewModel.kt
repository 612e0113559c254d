/*
 * Gives the gallery binding an image path and a check mark that is shown only for the checked
 * image.
 */
package com.torlelin.viewmodel.postboard

import android.content.Context
import android.view.View
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.viewmodel.ApiViewModel

class ImageGalleryViewModel(context: Context?, private val imageGallery: ImageGallery) : ApiViewModel(){

    val imagePath : String?
        get() = imageGallery.imagePath()

    val checkedVisibility : Int
        get() = if (imageGallery.checked) View.VISIBLE else View.GONE
}
