/*
 * Describes one plan feature read from JSON by Gson: how much is allowed, in which unit, and what
 * each unit beyond the allowance costs.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Feature(
        @Expose
        @SerializedName("allowed")
        val allowed: Int?,

        @Expose
        @SerializedName("unit")
        val unit: Unit?,

        @Expose
        @SerializedName("descr")
        val descr: String?,

        @Expose
        @SerializedName("name")
        val name: String?,

        @Expose
        @SerializedName("unit_excess_cost")
        val excessCost: Float?) {

    /**
     * This nested Unit shadows Kotlin's Unit inside Feature, and value repeats each serialized
     * name.
     */
    enum class Unit(val value: String) {
        @Expose
        @SerializedName("message")
        MESSAGE("message"),

        @Expose
        @SerializedName("gb")
        GB("gb")
    }
}
