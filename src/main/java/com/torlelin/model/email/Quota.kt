/*
 * Carries quota figures parsed by Gson: a message count and a storage amount, each paired with a
 * limit object, all nullable.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Quota(

	@Expose
	@SerializedName("message_limit")
	val messageLimit: MessageLimit?,

	@Expose
	@SerializedName("message")
	val message: Int?,

	@Expose
	@SerializedName("storage")
	val storage: Float?,

	@Expose
	@SerializedName("storage_limit")
	val storageLimit: StorageLimit?
)
