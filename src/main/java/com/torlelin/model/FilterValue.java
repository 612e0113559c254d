/*
 * Pairs a comparison operator with its list of operand strings. Both are serialized under the keys
 * comparison and values.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterValue {
    /**
     * These constants are the operator strings meant for comparison. Neither the constructor nor
     * setComparison checks that a value is one of them.
     */
    public static final String COMPARISON_BETWEEN = "between";
    public static final String COMPARISON_EQUAL = "equal";
    public static final String COMPARISON_GREATER_THAN = "greater_than";
    public static final String COMPARISON_ILIKE = "ilike";
    public static final String COMPARISON_LESS_THAN = "less_than";
    public static final String COMPARISON_NOT_EQUAL = "not_equal";
    public static final String COMPARISON_REGEX = "regex";

    @SerializedName("comparison")
    @Expose
    private String comparison;
    @SerializedName("values")
    @Expose
    private List<String> values;

    public FilterValue(String comparison, List<String> values) {
        this.comparison = comparison;
        // The list is stored as passed, so later changes made by the caller also show up here.
        this.values = values;
    }

    public String getComparison() {
        return comparison;
    }

    public List<String> getValues() {
        return values;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
