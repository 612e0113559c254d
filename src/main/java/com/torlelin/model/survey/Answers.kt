/*
 * Pairs a list of Choice entries with one Other entry, and either may be null.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Answers(
    @Expose
    @SerializedName("choices")
    val choices: List<Choice>?,
    @Expose
    @SerializedName("other") val other: Other?
)
