package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the no-argument constructor, so questions is empty, not null, when the key is absent.
 */
data class Page(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("questions")
    val questions: MutableList<Question> = ArrayList()
)
