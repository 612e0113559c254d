package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The survey's question as the survey service sends it: its headings and its answer choices.
 */
data class Survey(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("headings")
    val headings: List<Heading>? = null,
    @Expose
    @SerializedName("answers")
    val answers: Answers? = null,
    @Expose
    @SerializedName("pages")
    val pages: List<Page>? = null
)
