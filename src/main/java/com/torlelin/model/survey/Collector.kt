/*
 * Holds one survey collector as Gson reads it from or writes it to JSON. @SerializedName binds
 * each property to its snake_case key, and @Expose keeps the property when Gson is set to drop
 * fields that lack that annotation.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key or a JSON null gives null instead of an error.
 * closeDate, responseLimit and senderEmail are typed Any?, so Gson chooses their runtime type from
 * the JSON value: the number 50 becomes the Double 50.0, a string stays a String, and an object
 * becomes a map.
 */
data class Collector(
    @Expose
    @SerializedName("allow_multiple_responses")
    val allowMultipleResponses: Boolean?,
    @Expose
    @SerializedName("anonymous_type")
    val anonymousType: String?,
    @Expose
    @SerializedName("close_date")
    val closeDate: Any?,
    @Expose
    @SerializedName("closed_page_message")
    val closedPageMessage: String?,
    @Expose
    @SerializedName("date_created")
    val dateCreated: String?,
    @Expose
    @SerializedName("date_modified")
    val dateModified: String?,
    @Expose
    @SerializedName("display_survey_results")
    val displaySurveyResults: Boolean?,
    @Expose
    @SerializedName("disqualification_message")
    val disqualificationMessage: String?,
    @Expose
    @SerializedName("edit_response_type")
    val editResponseType: String?,
    @Expose
    @SerializedName("href")
    val href: String?,
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("password_enabled")
    val passwordEnabled: Boolean?,
    @Expose
    @SerializedName("redirect_type")
    val redirectType: String?,
    @Expose
    @SerializedName("redirect_url")
    val redirectUrl: String?,
    @Expose
    @SerializedName("response_count")
    val responseCount: Int?,
    @Expose
    @SerializedName("response_limit")
    val responseLimit: Any?,
    @Expose
    @SerializedName("sender_email")
    val senderEmail: Any?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("thank_you_message")
    val thankYouMessage: String?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("url")
    val url: String?
)
