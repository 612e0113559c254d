/*
 * Outgoing transfer request carrying a tracking flag, a job name and the domain list. Gson writes
 * these under track, job_name and domains. Each field can still be changed through its setter
 * after construction, up until serialization.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferToTorlelinRequest {


    @Expose
    @SerializedName("track")
    private boolean track;

    @Expose
    @SerializedName("job_name")
    private String jobName;

    @Expose
    @SerializedName("domains")
    private List<DomainTransferTorlelin> domains;

    /**
     * The list is stored by reference. Later edits the caller makes to that list appear in the
     * serialized request.
     */
    public TransferToTorlelinRequest(boolean track, String jobName, List<DomainTransferTorlelin> domains) {
        this.track = track;
        this.jobName = jobName;
        this.domains = domains;
    }

    public List<DomainTransferTorlelin> getDomains() {
        return domains;
    }

    public String getJobName() {
        return jobName;
    }

    public boolean isTrack() {
        return track;
    }

    public void setDomains(List<DomainTransferTorlelin> domains) {
        this.domains = domains;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setTrack(boolean track) {
        this.track = track;
    }
}
