package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every transferred domain row has: the domain name and its transfer status.
 */
public class BaseTransferModel {

    @Expose
    @SerializedName("domain")
    private String domain;

    @Expose
    @SerializedName("status")
    private String status;

    public String getDomain() {
        return domain;
    }

    public String getStatus() {
        return status;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
