/*
 * Wraps a response whose data member may be any JSON value, kept as an unparsed Gson element so
 * that callers decide how to map it.
 */
package com.torlelin.model.market;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseDnsEndpointResponseObject {
    @Expose
    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
