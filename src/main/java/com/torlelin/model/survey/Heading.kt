/*
 * Wraps one JSON heading string, held in a var so callers can replace it after parsing.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Heading(
    @Expose
    @SerializedName("heading")
    var heading: String?
)
