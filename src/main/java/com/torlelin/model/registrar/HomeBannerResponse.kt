/*
 * Holds the banner list read from the "banners" key, which is null when absent.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeBannerResponse(
    @Expose
    @SerializedName("banners")
    val banners: List<Banner>?
)
