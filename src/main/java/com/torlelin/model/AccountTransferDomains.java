/*
 * Extends BaseTransferModel with job status, type and name plus the gaining and losing user
 * emails, each bound to its snake_case JSON key. All five are plain strings with getters and
 * setters; AccountTransferDomainsResponse's deserializer builds lists of these objects from the
 * second element of the "transfer_domains" array.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTransferDomains extends BaseTransferModel {

    /**
     * Kept as a raw string; nothing in this class limits which status values are accepted.
     */
    @SerializedName("job_status")
    @Expose
    private String jobStatus;

    @SerializedName("job_type")
    @Expose
    private String jobType;

    @SerializedName("job_name")
    @Expose
    private String jobName;

    @SerializedName("gaining_user_email")
    @Expose
    private String gainingUserEmail;

    @SerializedName("losing_user_email")
    @Expose
    private String losingUserEmail;

    public String getGainingUserEmail() {
        return gainingUserEmail;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public String getJobType() {
        return jobType;
    }

    public String getLosingUserEmail() {
        return losingUserEmail;
    }

    public void setGainingUserEmail(String gainingUserEmail) {
        this.gainingUserEmail = gainingUserEmail;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setLosingUserEmail(String losingUserEmail) {
        this.losingUserEmail = losingUserEmail;
    }
}
