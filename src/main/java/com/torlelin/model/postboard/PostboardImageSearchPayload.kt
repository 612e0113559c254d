/*
 * Carries image search paging and filters; perPage serializes as per_page, page and perPage have
 * no defaults, and orientation defaults to "landscape" but may be null.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostboardImageSearchPayload(
        @Expose @SerializedName("page") val page: Int,
        @Expose @SerializedName("per_page") val perPage: Int,
        @Expose @SerializedName("orientation") val orientation: String? = "landscape",
        @Expose @SerializedName("query") val query: String = ""
)
