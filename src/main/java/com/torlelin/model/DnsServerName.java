package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name server of a domain.
 */
public class DnsServerName {

    @Expose
    @SerializedName("host")
    private String host;

    public DnsServerName(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
