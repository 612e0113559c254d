package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A keyword category of a market landing page.
 */
public class KeywordCategory {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("category")
    private String category;

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return category;
    }
}
