/*
 * Holds one bundle entry read by Gson; every field is nullable, so a missing key leaves null.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Bundle constructor(
  @Expose @SerializedName("plan_name") val planName: String?,
  @Expose @SerializedName("product_type") val productType: String?,
  @Expose @SerializedName("price") val price: Float?,
  @Expose @SerializedName("name") val name: String?
)
