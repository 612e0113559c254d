/*
 * Status record for one background task: its ids, type, status, result code and message, and its
 * created, started and completed timestamps. Gson fills all of them, and the class has no setters.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Task {

    /**
     * Parsed straight into Date, so the Gson instance must accept the server's date format; with
     * default settings, a string that does not match fails the whole parse.
     */
    @Expose
    @SerializedName("completed_date")
    private Date completedDate;
    @Expose
    @SerializedName("created_date")
    private Date createdDate;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("job_id")
    private int jobId;
    @Expose
    @SerializedName("object_id")
    private String objectId;
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_msg")
    private String resultMsg;
    /**
     * Like completedDate, stays null when the key is missing or null.
     */
    @Expose
    @SerializedName("started_date")
    private Date startedDate;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("type")
    private String type;

    public Date getCompletedDate() {
        return completedDate;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getJobId() {
        return jobId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
