/*
 * Holds the integers read from the invoice_id and job_id keys as non-null fields.
 */
package com.torlelin.model.email

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailDomainRegistration(

    @SerializedName("invoice_id")
    @Expose
    val invoiceId: Int,

    @SerializedName("job_id")
    @Expose
    val jobId: Int

)
