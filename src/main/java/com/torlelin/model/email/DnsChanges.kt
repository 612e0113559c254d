/*
 * Carries a nullable changes_required flag and the settings object kept as an unparsed Gson
 * JsonObject tree.
 */
package com.torlelin.model.email

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DnsChanges(

    @SerializedName("changes_required")
    @Expose
    val changesRequired: Boolean?,

    @SerializedName("settings")
    @Expose
    val settings: JsonObject?

)
