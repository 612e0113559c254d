/*
 * Binds a checkout response: the invoice id, which reads as 0 if absent because it is a primitive
 * int, and the list of Job records under "jobs".
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutResponse {

    @SerializedName("invoice_id")
    @Expose
    private int invoiceId;
    @SerializedName("jobs")
    @Expose
    private List<Job> jobs;


    public int getInvoiceId() {
        return invoiceId;
    }

    public List<Job> getJobs() {
        return jobs;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }
}
