/*
 * Holds a due date and a list of Breakdown entries as parsed from JSON by Gson; both values can
 * also be replaced through setters.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSchedule {
    /**
     * Starts null and stays null when the breakdown key is absent, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("breakdown")
    private List<Breakdown> breakdown = null;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @Expose
    @SerializedName("due_date")
    private String dueDate;

    /**
     *
     * @return The breakdown
     */
    public List<Breakdown> getBreakdown() {
        return breakdown;
    }

    /**
     *
     * @param breakdown The breakdown
     */
    public void setBreakdown(List<Breakdown> breakdown) {
        this.breakdown = breakdown;
    }

    /**
     *
     * @return The dueDate
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     *
     * @param dueDate The due_date
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }


}
