package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answers sent to the survey service, with the variables that identify the user.
 */
data class SurveyResponse(
    @Expose
    @SerializedName("custom_variables")
    val customVariables: CustomVariables? = null,
    @Expose
    @SerializedName("pages")
    val pages: List<Page>? = null
)
