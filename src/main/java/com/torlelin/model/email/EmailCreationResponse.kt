/*
 * Pairs a ProductStatusResponse with the integer read from the invoice_id key.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailCreationResponse(

    @SerializedName("info")
    @Expose
    val info: ProductStatusResponse,

    @SerializedName("invoice_id")
    @Expose
    val invoice: Int
)
