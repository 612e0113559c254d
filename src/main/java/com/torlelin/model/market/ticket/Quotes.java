/*
 * Keeps the latest, max and min quote values as raw JSON Strings. Nothing here converts them to
 * numbers, so callers must parse them and handle null.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quotes {
    @SerializedName("latest")
    @Expose
    private String latest;
    @SerializedName("max")
    @Expose
    private String max;
    @SerializedName("min")
    @Expose
    private String min;

    public String getLatest() {
        return latest;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
