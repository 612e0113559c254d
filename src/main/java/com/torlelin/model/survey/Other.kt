/*
 * Holds option settings mapped by Gson, and as a Choice subclass it can be used wherever a Choice
 * is expected.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only answerText is a var with a null default, so code can leave it out at construction and set
 * it later.
 */
data class Other(
    @Expose
    @SerializedName("apply_all_rows")
    val applyAllRows: Boolean?,
    @Expose
    @SerializedName("error_text")
    val errorText: String?,
    @Expose
    @SerializedName("is_answer_choice")
    val isAnswerChoice: Boolean?,
    @Expose
    @SerializedName("num_chars")
    val numChars: Int?,
    @Expose
    @SerializedName("num_lines")
    val numLines: Int?,
    @Expose
    @SerializedName("answer_text")
var answerText: String?=null
) : Choice()
