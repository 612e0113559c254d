/*
 * Lists two sets of Extension entries, read from availableTlds and urcTlds.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupportedTLDs {

    /**
     * Initialized empty, so a missing key leaves an empty list after parsing. An explicit JSON
     * null, or passing null to setAvailableTlds, still makes it null.
     */
    @Expose
    @SerializedName("availableTlds")
    private List<Extension> availableTlds = new ArrayList<>();

    @Expose
    @SerializedName("urcTlds")
    private List<Extension> urcTlds = new ArrayList<>();

    public List<Extension> getAvailableTlds() {
        return availableTlds;
    }

    public List<Extension> getUrcTlds() {
        return urcTlds;
    }

    public void setAvailableTlds(List<Extension> availableTlds) {
        this.availableTlds = availableTlds;
    }

    public void setUrcTlds(List<Extension> urcTlds) {
        this.urcTlds = urcTlds;
    }
}
