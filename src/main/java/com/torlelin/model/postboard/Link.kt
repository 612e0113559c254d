/*
 * Holds a link record mapped by Gson from JSON keys handle, external_descr, external_name and url;
 * every field is nullable and defaults to null.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Link(
     @Expose @SerializedName("handle") var handle: String? = null,
     @Expose @SerializedName("external_descr") val externalDescr: String? = null,
     @Expose @SerializedName("external_name") var externalName: String? = null,
     @Expose @SerializedName("url") val url: String? = null
)
