/*
 * Binds the list of Job records under "jobs"; getJobs returns null if the key is absent.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkRegDomainsResponse {

    @SerializedName("jobs")
    @Expose
    private List<Job> jobs;

    public List<Job> getJobs() {
        return jobs;
    }
}
