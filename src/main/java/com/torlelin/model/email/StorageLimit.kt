/*
 * Gson model of a storage limit: unit and descr are non-null, while allowed may be null.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StorageLimit(
    @SerializedName("unit")
    @Expose
    val unit: String,
    @SerializedName("descr")
    @Expose
    val descr: String,
    @SerializedName("allowed")
    @Expose
    val allowed: Float?
)
