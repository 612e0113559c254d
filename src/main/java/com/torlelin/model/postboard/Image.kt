/*
 * Pairs an optional background and avatar under their JSON keys, and either stays null when
 * absent.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Image(
        @Expose
        @SerializedName("background")
        var background: Background? = null,
        @Expose
        @SerializedName("avatar")
        var avatar: Avatar? = null
)
