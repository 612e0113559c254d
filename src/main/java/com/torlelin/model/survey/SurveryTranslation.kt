package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The survey in one language, as the survey service sends it.
 */
data class SurveryTranslation(
    @Expose
    @SerializedName("language")
    val language: String? = null,
    @Expose
    @SerializedName("pages")
    val pages: List<Page>? = null
)
