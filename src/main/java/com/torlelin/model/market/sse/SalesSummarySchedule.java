/*
 * Holds a summary of earnings and liabilities for one due date as parsed by Gson, with per-party
 * line-item lists plus totals. The three lists reuse the BuyerLiability element type, so every
 * line item has the same amount, line_item and line_item_id shape whichever party it belongs to.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesSummarySchedule {
    @Expose
    @SerializedName("brokers_earnings")
    private Object brokersEarnings;
    /**
     * Declared as int, so the JSON value must be a whole number. A value with a fractional part
     * makes the Gson parse fail, and an absent key leaves 0.
     */
    @Expose
    @SerializedName("brokers_total_earnings")
    private int brokersTotalEarnings;
    @Expose
    @SerializedName("buyer_liabilities")
    private List<BuyerLiability> buyerLiabilities = null;
    /**
     * Boxed Double totals stay null when their keys are absent, so unboxing one into a double
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("buyer_total_liability")
    private Double buyerTotalLiability;
    @Expose
    @SerializedName("due_date")
    private String dueDate;
    @Expose
    @SerializedName("seller_earnings")
    private List<BuyerLiability> sellerEarnings = null;
    @Expose
    @SerializedName("seller_total_earnings")
    private Double sellerTotalEarnings;
    @Expose
    @SerializedName("seller_total_liability")
    private Double sellerTotalLiability;
    @Expose
    @SerializedName("torlelin_total_earnings")
    private Double torlelinTotalEarnings;
    @Expose
    @SerializedName("uniregisty_earnings")
    private List<BuyerLiability> uniregistyEarnings = null;

    /**
     * Shared element type for buyer_liabilities, seller_earnings and uniregisty_earnings; its
     * setters let amounts and items be changed after parsing.
     */
    public static class BuyerLiability {
        @Expose
        @SerializedName("amount")
        private double amount;
        @Expose
        @SerializedName("line_item")
        private String lineItem;
        @Expose
        @SerializedName("line_item_id")
        private int lineItemId;

        /**
         * @return The amount
         */
        public double getAmount() {
            return amount;
        }

        /**
         * @param amount The amount
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * @return The lineItem
         */
        public String getLineItem() {
            return lineItem;
        }

        /**
         * @param lineItem The line_item
         */
        public void setLineItem(String lineItem) {
            this.lineItem = lineItem;
        }

        /**
         * @return The lineItemId
         */
        public int getLineItemId() {
            return lineItemId;
        }

        /**
         * @param lineItemId The line_item_id
         */
        public void setLineItemId(int lineItemId) {
            this.lineItemId = lineItemId;
        }

    }
}
