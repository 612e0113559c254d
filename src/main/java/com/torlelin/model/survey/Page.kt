package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips this constructor, so questions is null, not empty, when the key is absent.
 */
data class Page(
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("questions")
    val questions: MutableList<Question> = ArrayList()
)
