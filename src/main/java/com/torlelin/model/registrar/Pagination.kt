/*
 * Carries paging fields under snake_case keys: the filter as "filter_v2", the page, the page size,
 * the sort order and the totals.
 */
package com.torlelin.model.registrar

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only filter must be passed; page starts at 0 and perPage at 30. Only page and totalPages can be
 * reassigned.
 */
data class Pagination(
    @Expose
    @SerializedName("filter_v2")
    val filter: JsonObject?,

    @Expose
    @SerializedName("order")
    val order: String? = null,

    @Expose
    @SerializedName("page")
    var page: Int = 0,

    @Expose
    @SerializedName("per_page")
    val perPage: Int? = 30,

    @Expose
    @SerializedName("sort_by")
    val sortBy: String? = null,

    @Expose
    @SerializedName("total_entries")
    val totalEntries: Int? = null,

    @Expose
    @SerializedName("total_pages")
    var totalPages: Int? = null

)
