/*
 * Wraps a response whose data member is a JSON array, kept as a raw Gson tree for callers to parse
 * further.
 */
package com.torlelin.model.market;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseDnsEndpointResponseList {
    @Expose
    @SerializedName("data")
    private JsonArray data;

    public JsonArray getData() {
        return data;
    }
}
