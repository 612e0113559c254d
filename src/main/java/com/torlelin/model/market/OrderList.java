/*
 * Holds ascending and descending sort column names for one order_by entry, which Gson writes under
 * the keys "-asc" and "-desc". Instances come only from the Builder, which creates each list on
 * its first value, so a side never given a value stays null and is omitted from the JSON under
 * Gson's default null handling.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderList {

    @Expose
    @SerializedName("-asc")
    private List<String> ascValues;

    @Expose
    @SerializedName("-desc")
    private List<String> descValues;

    public List<String> getAscValues() {
        return ascValues;
    }

    public List<String> getDescValues() {
        return descValues;
    }

    /**
     * The builder's lists are taken by reference, so values added to the same builder after
     * build() also appear in this instance.
     */
    private OrderList(Builder builder) {
        ascValues = builder.ascValues;
        descValues = builder.descValues;
    }

    public static final class Builder {
        private List<String> ascValues;
        private List<String> descValues;

        public Builder() {
        }

        public OrderList build() {
            return new OrderList(this);
        }

        /**
         * Values keep call order and duplicates are kept; for example,
         * withAscValue("a").withAscValue("b") gives "-asc":["a","b"].
         */
        public Builder withAscValue(String ascValue) {
            if (ascValues == null) ascValues = new ArrayList<>();
            ascValues.add(ascValue);
            return this;
        }

        public Builder withDescValue(String descValue) {
            if (descValues == null) descValues = new ArrayList<>();
            descValues.add(descValue);
            return this;
        }
    }
}
