/*
 * Lists the share channels, each carrying its wire string in `value`. `@SerializedName` uses the
 * same strings, so the JSON names and `value` must be changed together.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ShareMedia(
    val value: String
) {
    @SerializedName("facebook") @Expose
    FACEBOOK("facebook"),
    @SerializedName("whatsapp") @Expose
    WHATSAPP("whatsapp"),
    @SerializedName("twitter") @Expose
    TWITTER("twitter"),
    @SerializedName("messages") @Expose
    MESSAGES("messages"),
    @SerializedName("share_dialog") @Expose
    SHARE_DIALOG("share_dialog")
}
