/*
 * Holds the selling-side filter: the inquiry statuses the user can tick, plus ordering and folder
 * state. filtersCount reports at most one active filter, and toMarketQuery emits at most one
 * me.status condition. orderByText falls back to a string resource when no title is set. The
 * folder constructor leaves the status list null, which disables both the count and the query.
 */
package com.torlelin.model.market

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.torlelin.R
import com.torlelin.model.market.inquiry.InquiryStatus
import com.torlelin.network.TorlelinApi

class MarketSellingFilter(
    @Expose
    var inquiryStatusItems: List<InquiryStatus>?

) {
    /**
     * With null items, filtersCount returns 0 and toMarketQuery returns an empty array.
     */
    constructor(folder: String) : this(null) {
        this.folder = folder
    }

    var orderByTitle: String? = null
    var folder: String? = null
    var orderById: Int = R.id.rlHighestPriority

    private fun getElement(name: String, operator: String, values: List<Any>): JsonObject {
        val rootList = JsonObject()
        val subList = JsonObject()
        val array = JsonArray()
        val parser = TorlelinApi.getGson()
        val element = parser.toJsonTree(values)
        array.addAll(element.asJsonArray)
        subList.add(operator, array)
        rootList.add(name, subList)
        return rootList
    }

    fun filtersCount(): Int {
        var count = 0
        inquiryStatusItems?.let {
            val items = it.filter { inquiryStatus ->
                inquiryStatus.isChecked
            }
            if (items.isNotEmpty()) {
                count++
            }
        }
        return count
    }

    fun orderByText(context: Context): String {
        // A null or empty title falls back to the highest_priority string.
        orderByTitle?.takeIf { it.isNotEmpty() }?.let {
            return it
        } ?: return context.getString(R.string.highest_priority)
    }

    fun toMarketQuery(): JsonElement {
        val array = JsonArray()
        inquiryStatusItems?.let {
            val items = it.filter { inquiryStatus ->
                inquiryStatus.isChecked
            }.map { inquiryStatus ->
                inquiryStatus.status
            }
            // This is added whenever the list is non-null, even when nothing is checked, giving
            // {"me.status":{"=":[]}}.
            array.add(getElement("me.status", "=", items))
        }
        return array
    }

}
