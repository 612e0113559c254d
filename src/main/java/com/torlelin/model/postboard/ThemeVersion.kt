/*
 * Gson model for a theme version with a name, preview url and default flag; checked has no @Expose
 * and starts false.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThemeVersion(
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("preview_url")
        val previewUrl: String? = null,
        @Expose
        @SerializedName("is_default")
        val isDefault: Boolean? = null,
        var checked: Boolean = false
)
