/*
 * Pairs a non-null authorization string with a url, both mapped from same-named JSON keys.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostboardAuthorization(
        @Expose @SerializedName("authorization") val authorization: String,
        @Expose @SerializedName("url") val url: String
)
