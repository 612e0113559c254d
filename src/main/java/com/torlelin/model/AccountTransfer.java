/*
 * Read-only record of one account transfer job as parsed from JSON: direction, email, job name, a
 * sample domain, type, status and creation and update dates. It has no constructor arguments or
 * setters, so every field is filled by Gson reflection and keeps its default (null, or 0 for id)
 * when a key is missing.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AccountTransfer {

    /**
     * Parsed into java.util.Date, so the JSON value must be in a form the deserializing Gson
     * instance can turn into a Date.
     */
    @Expose
    @SerializedName("created_date")
    private Date createdDate;

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("job_name")
    private String jobName;

    @Expose
    @SerializedName("sample_domain")
    private String sampleDomain;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("updated_date")
    private Date updatedDate;

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getDirection() {
        return direction;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getSampleDomain() {
        return sampleDomain;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

}
