/*
 * Holds one name/value pair from the JSON "attributes" array that Account lists.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attribute constructor(
  @Expose @SerializedName("name") val name: String,
  @Expose @SerializedName("value") val value: String
)
