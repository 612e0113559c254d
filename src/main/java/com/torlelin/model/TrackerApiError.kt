/*
 * Holds the success flag, warnings and error text that the API returns, with the warnings split
 * into two string lists.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class representation of the errors and warnings data returned by the API.
 */
class TrackerApiError {

    @SerializedName("success")
    @Expose
    var isSuccess: Boolean = false

    @SerializedName("warnings")
    @Expose
    var warnings: Warnings? = null

    @SerializedName("errors")
    @Expose
    var errors: String? = null

    class Warnings {

        @SerializedName("in_tracker")
        @Expose
        var inTracker: List<String>? = null

        /**
         * Read from the JSON key "unireg", not from a key matching the property name.
         */
        @SerializedName("unireg")
        @Expose
        var inRar: List<String>? = null
    }
}
