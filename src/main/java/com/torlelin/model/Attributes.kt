/*
 * Gson-mapped pair of nullable first and last names, read from snake_case JSON keys.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attributes(
    @Expose
    @SerializedName("last_name") val lastName:String?,
    @Expose
    @SerializedName("first_name") val firstName:String?)
