package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result of a transfer action for one domain: whether it succeeded and, if not, why.
 */
public class TransferAction {

    @Expose
    @SerializedName("domain")
    private String domain;

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("reason")
    private String reason;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }
}
