/*
 * Gson model whose only exposed field maps the JSON key success.
 */
package com.torlelin.model.postboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostboardSaveResponse(
        @Expose
        @SerializedName("success")
        val success: Boolean
)
