package com.torlelin.model.registrar

import com.google.gson.n
import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * Defaults are page 0 and 30 per page. page and totalPages are vars, so they can change after
 * construction.
 */
data class Pagination(
    @a_2
    @c_2("filter_v2")
    val filter: n?,

    @a_2
    @c_2("order")
    val order: String? = null,

    @a_2
    @c_2("page")
    var page: Int = 0,

    @a_2
    @c_2("per_page")
    val perPage: Int? = 30,

    @a_2
    @c_2("sort_by")
    val sortBy: String? = null,

    @a_2
    @c_2("total_entries")
    val totalEntries: Int? = null,

    @a_2
    @c_2("total_pages")
    var totalPages: Int? = null

)
