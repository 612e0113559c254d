/*
 * Request body whose mailboxes list Gson writes under the mailboxes key.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelEmailPayload(@Expose
                              @SerializedName("mailboxes") val mailboxes:List<MailBox>)
