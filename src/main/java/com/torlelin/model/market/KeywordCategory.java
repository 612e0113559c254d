package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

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

    @Expose
    @SerializedName("sub_categories")
    private List<String> subCategories;

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getSubCategories() {
        return subCategories;
    }

    @Override
    public String toString() {
        return category;
    }
}
