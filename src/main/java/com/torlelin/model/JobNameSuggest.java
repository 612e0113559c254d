package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobNameSuggest {

    @Expose
    @SerializedName("job_name")
    private String jobName;

    public String getJobName() {
        return jobName;
    }
}
