/*
 * Person entry whose checked flag is a var, so callers can toggle it in place.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralFriend(val id: Long?,
                          @Expose @SerializedName("name") val name: String?,
                          val phone: String?,
                          @Expose @SerializedName("email") val email: String?,
                          val photo: String? = "",
                          var checked: Boolean = false)
