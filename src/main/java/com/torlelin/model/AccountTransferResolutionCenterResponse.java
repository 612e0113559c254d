/*
 * Wraps the "jobs" JSON array as a list of Job objects, null when the key is absent; it has no
 * setter.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountTransferResolutionCenterResponse {

    @SerializedName("jobs")
    @Expose
    private List<Job> jobs;

    public List<Job> getJobs() {
        return jobs;
    }
}
