/*
 * Wraps the "jobs" JSON array as a list of TransferJob, read and replaced through the getter and
 * setter; it is null when the key is absent.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllTransfersResponse {

    @SerializedName("jobs")
    @Expose
    private List<TransferJob> jobs;

    public List<TransferJob> getJobs() {
        return jobs;
    }

    public void setJobs(List<TransferJob> jobs) {
        this.jobs = jobs;
    }
}
