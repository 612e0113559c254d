package com.torlelin.model.email

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * Both lists are declared non-null, unlike every field in Status.
 */
data class SuggestionsResponse(
    @c_2("domains")
    @a_2
    val domains: List<Domain>,
    @c_2("lhs")
    @a_2
    val lhs: List<String>
)
