/*
 * Holds a user's JSON link set as seven nullable strings, from self through likes; none has a
 * default, so constructing it in Kotlin needs all seven arguments.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinksUser(
     @Expose @SerializedName("self") val self: String?,
     @Expose @SerializedName("portfolio") val portfolio: String?,
     @Expose @SerializedName("photos") val photos: String?,
     @Expose @SerializedName("html") val html: String?,
     @Expose @SerializedName("following") val following: String?,
     @Expose @SerializedName("followers") val followers: String?,
     @Expose @SerializedName("likes") val likes: String?



)
