/*
 * Maps a survey answer's choice_id, other_id and text JSON keys.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Answer() builds an empty instance whose otherId and text
 * can be set later.
 */
data class Answer(
    @Expose
    @SerializedName("choice_id")
    val choiceId: String? = null,

    @Expose
    @SerializedName("other_id")
    var otherId: String? = null,

    @Expose
    @SerializedName("text")
    var text: String? = null
)
