/*
 * Holds a user's domain market filter choices and turns them into a JSON query array plus a count
 * of active filters. A price bound counts as active only when it parses to a number above zero. A
 * checkbox map counts only when at least one of its values is true. Each active criterion becomes
 * one object of the form {field: {operator: [values]}}, built by getElement.
 */
package com.torlelin.model.market

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.torlelin.R
import com.torlelin.network.TorlelinApi

class MarketDomainsFilter(

    @Expose
    val extensions: List<String>,

    @Expose
    val brokered: Boolean,

    @Expose
    val moreThan: String,

    @Expose
    val lessThan: String,

    @Expose
    val checkedSales: Map<String, Boolean>,

    @Expose
    val checkedLanding: Map<String, Boolean>

) {

    @Expose
    var orderByValue: String? = null
    @Expose
    var orderById: Int = R.id.rlMarketDomainCreatedRF

    /**
     * For example, getElement("me.list_price", ">", listOf("100")) yields
     * {"me.list_price":{">":["100"]}}. The values are converted with the shared Gson instance, so
     * strings stay strings and numbers stay numbers.
     */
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

    /**
     * Each category adds at most one, whatever its number of values; for example, three extensions
     * count as 1.
     */
    fun filtersCount(): Int {
        var count = 0
        if (extensions.isNotEmpty()) {
            count++
        }
        if (brokered) {
            count++
        }
        // Empty or unparseable text falls back to 0.0, so "" or "abc" adds nothing, while "10"
        // adds one.
        if (moreThan.toDoubleOrNull() ?: 0.0 > 0.0) {
            count++
        }
        if (lessThan.toDoubleOrNull() ?: 0.0 > 0.0) {
            count++
        }
        if (checkedSales.any { it.value }) {
            count++
        }
        if (checkedLanding.any { it.value }) {
            count++
        }
        return count
    }

    fun toMarketQuery(): JsonElement {
        val array = JsonArray()

        // Only keys set to true are sent; for example, {"a":true,"b":false} sends ["a"].
        val checkedSales = this.checkedSales.filter { it.value }

        if (checkedSales.isNotEmpty()) {
            array.add(getElement("me.for_sale", "=", checkedSales.keys.toList()))
        }

        val checkedLanding = this.checkedLanding.filter { it.value }

        if (checkedLanding.isNotEmpty()) {
            array.add(getElement("me.landing_page_type", "=", checkedLanding.keys.toList()))
        }
        if (extensions.isNotEmpty()) {
            array.add(getElement("me.tld_name", "~*", extensions))
        }
        // The bound is sent as the original string, not as the parsed number.
        if (moreThan.toDoubleOrNull() ?: 0.0 > 0) {
            array.add(getElement("me.list_price", ">", listOf(moreThan)))
        }
        if (lessThan.toDoubleOrNull()?: 0.0 > 0) {
            array.add(getElement("me.list_price", "<", listOf(lessThan)))
        }
        if (brokered) {
            // The brokered flag is sent as the integer 1.
            array.add(getElement("me.is_brokered", "=", listOf(1)))
        }

        return array
    }

}
