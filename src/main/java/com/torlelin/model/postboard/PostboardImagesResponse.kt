/*
 * Holds one page of image-gallery results, which Gson fills from the keys named in each
 * SerializedName.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose matters only to a Gson instance built to exclude fields without that annotation.
 */
data class PostboardImagesResponse(
    @SerializedName("results")
    @Expose
    val results: List<ImageGallery>,
    @SerializedName("total")
    @Expose
    val total: Int,
    @SerializedName("total_pages")
    @Expose
    val totalPages: Int
)
