/*
 * Wraps a list of ReferralFriend entries under the JSON key emails.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferByEmail(@Expose @SerializedName("emails") val emails: List<ReferralFriend>)
