/*
 * Request body holding a portfolio label and a parent id, both strings; either field can be
 * replaced after construction through its setter.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortfolioRequest {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    /**
     * parentId is a String here while Portfolio reads parent_id as an Integer, so Gson writes it
     * as a JSON string value.
     */
    public PortfolioRequest(final String label, final String parentId) {
        this.label = label;
        this.parentId = parentId;
    }

    public String getLabel() {
        return label;
    }

    public String getParentId() {
        return parentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
