/*
 * Pairs a search value with its date, both exposed to Gson.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import java.util.Date

class SearchHistory(
    @Expose
    val value: String,
    @Expose
    val date: Date
) {

}
