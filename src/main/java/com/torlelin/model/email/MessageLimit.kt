/*
 * Holds a message allowance from JSON; Gson does not enforce the non-null unit and descr when
 * their keys are missing.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageLimit(
        @Expose
        @SerializedName("unit")
        val unit: String,

        @Expose
        @SerializedName("descr")
        val descr: String,

        @Expose
        @SerializedName("allowed")
        val allowed: Int?)
