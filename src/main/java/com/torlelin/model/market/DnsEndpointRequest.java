/*
 * Pairs an endpoint name with a raw JSON payload, so one request shape can carry the body for any
 * endpoint; Gson writes them under payload and endpoint.
 */
package com.torlelin.model.market;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DnsEndpointRequest {
    @Expose
    @SerializedName("payload")
    private JsonObject payload;
    @Expose
    @SerializedName("endpoint")
    private String endpoint;

    public DnsEndpointRequest(JsonObject payload, String endpoint) {
        this.payload = payload;
        this.endpoint = endpoint;
    }

}
