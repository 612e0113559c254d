package com.torlelin.model.market;

import com.google.gson.n;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized as "payload" and "endpoint". Both values are stored as passed.
 */
public class DnsEndpointRequest {
    @Expose
    @SerializedName("payload")
    private n payload;
    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    public DnsEndpointRequest(n payload, String endpoint) {
        this.payload = payload;
        this.endpoint = endpoint;
    }

}
