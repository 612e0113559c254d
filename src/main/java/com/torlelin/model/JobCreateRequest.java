/*
 * Request body that pairs a JSON payload with a job type string, written under the keys payload
 * and job_type; both are set only through the constructor.
 */
package com.torlelin.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobCreateRequest {
    @Expose
    @SerializedName("payload")
    private JsonObject payload;

    @Expose
    @SerializedName("job_type")
    private String jobType;

    public JobCreateRequest(JsonObject payload, String jobType) {
        this.payload = payload;
        this.jobType = jobType;
    }
}
