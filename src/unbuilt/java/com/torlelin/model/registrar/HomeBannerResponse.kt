package com.torlelin.model.registrar

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * banners is nullable, so callers must handle a response without any.
 */
data class HomeBannerResponse(
    @a_2
    @c_2("banners")
    val banners: List<Banner>?
)
