package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pairs a list of Domain objects with a list of strings read from lhs.
 */
data class SuggestionsResponse(
    @SerializedName("domains")
    @Expose
    val domains: List<Domain>,
    @SerializedName("lhs")
    @Expose
    val lhs: List<String>
)
