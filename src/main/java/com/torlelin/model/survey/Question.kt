package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A question of a survey page, or of a response: its id, headings and answers.
 */
data class Question(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("headings")
    val headings: List<Heading>? = null,
    @Expose
    @SerializedName("answers")
    val answers: List<Answer>? = null
)
