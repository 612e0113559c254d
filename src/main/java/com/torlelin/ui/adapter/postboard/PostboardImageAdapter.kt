/*
 * Shows gallery images as rows, binding each to an ImageGalleryViewModel and passing taps with the
 * item and its bind-time position to the ImageGalleryListener.
 */
package com.torlelin.ui.adapter.postboard

import android.content.Context

import com.torlelin.R
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.binding.LinearImageBinding
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.viewmodel.postboard.ImageGalleryViewModel

class PostboardImageAdapter(private val context: Context, private val data: MutableList<ImageGallery>, val listener : ImageGalleryListener) : BaseBindingAdapter<ImageGallery, LinearImageBinding>(data) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_postboard_image_gallery
    }

    override fun bindItem(holder: BindingViewHolder?, binding: LinearImageBinding?, position: Int, item: ImageGallery) {
        binding?.item = ImageGalleryViewModel(context, item!!)

        // Each bind sets a fresh click listener, replacing the one left by the item the recycled
        // view showed before.
        binding?.root?.setOnClickListener { listener.onItemClick(item, position) }
    }

    interface ImageGalleryListener {
        fun onItemClick(item: ImageGallery, position: Int)
    }
}
