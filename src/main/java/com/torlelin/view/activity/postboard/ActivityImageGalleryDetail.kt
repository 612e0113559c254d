/*
 * Shows one image gallery entry taken from DataHolder, loading its picture and an HTML credit line
 * with tappable links. Confirming posts the gallery on the RxBus, returns RESULT_OK without intent
 * data and closes the screen.
 */
package com.torlelin.view.activity.postboard

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import com.torlelin.R
import com.torlelin.binding.RoundedAvatarBinding
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.view.activity.BaseDialogStyleActivity
import com.bumptech.glide.Glide

class ActivityImageGalleryDetail : BaseDialogStyleActivity<RoundedAvatarBinding>() {

    override fun layoutToInflate() = R.layout.activity_image_gallery_detail

    override fun loadToolbar() { }

    override fun doOnCreated(binding: RoundedAvatarBinding, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        // The id from the "class_caller_id" extra looks up the stored object, and the hard cast
        // means it must be a non-null ImageGallery or screen creation throws.
        val gallery = DataHolder.load(callerId) as ImageGallery

        // small image first, full image requested on top of it
        val showSmall = Glide.with(this).load(gallery.imageSmall())
        // The imageSmall() request is the main load and the imagePath() request is attached as its
        // thumbnail; every option must be set on this builder before into() starts the load.
        showSmall.thumbnail(Glide.with(this).load(gallery.imagePath()))
        showSmall.crossFade(150)
        showSmall.into(bind.avatarImage)

        val name = gallery.user?.name
        val userLink = gallery.user?.links?.html
        val galleryLink = gallery.links?.html
        val galleryText = getString(R.string.unsplash_source, userLink, name, galleryLink, "Unsplash")
        bind.descriptionText.text = Html.fromHtml(galleryText)
        // Without this movement method the links built by fromHtml would be shown but would not
        // respond to taps.
        bind.descriptionText.movementMethod = LinkMovementMethod.getInstance()

        bind.confirmButton.setOnClickListener {
            // The chosen gallery is posted on the bus as event POSTBOARD_IMAGE_GALLERY before the result is set and
            // the screen closes.
            RxBus.getDefault().send(Event(Event.POSTBOARD_IMAGE_GALLERY, gallery))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
