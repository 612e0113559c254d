/*
 * Gson model holding five renditions of one image url, keyed regular, small, thumb, raw and full,
 * all declared non-null.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Urls(
		@Expose
		@SerializedName("regular")
		val regular: String,
		@Expose
		@SerializedName("small")
		val small: String,
		@Expose
		@SerializedName("thumb")
		val thumb: String,
		@Expose
		@SerializedName("raw")
		val raw: String,
		@Expose
		@SerializedName("full")
		val full: String
)
