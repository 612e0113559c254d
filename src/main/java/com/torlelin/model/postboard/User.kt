/*
 * Gson model of a user with nullable links and a nullable name.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
		@Expose
		@SerializedName("links")
		val links: LinksUser?,
		@Expose
		@SerializedName("name")
		val name: String?
)
