/*
 * Gson model of a response holding a job list and an invoice id kept as Object, so any JSON type
 * is accepted for the id.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobsResponse {

    @Expose
    @SerializedName("invoice_id")
    public Object invoiceId;

    @Expose
    @SerializedName("jobs")
    public List<Job> jobs;

    public List<Job> getJobs() {
        return this.jobs;
    }
}
