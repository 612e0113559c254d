/*
 * Holds a due date and the list of payouts read from JSON by Gson, with each Payouts entry
 * carrying an account id, an amount and a user id.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayoutSchedule {
    @Expose
    @SerializedName("due_date")
    private String dueDate;
    @Expose
    @SerializedName("payouts")
    private List<Payouts> payouts;

    public List<Payouts> getPayouts() {
        return payouts;
    }

    /**
     * Primitive fields default to 0 when their key is missing from an entry, so a zero amount may
     * mean the data was absent.
     */
    public static class Payouts {
        @Expose
        @SerializedName("account_id")
        private int accountId;
        @Expose
        @SerializedName("amount")
        private double amount;
        @Expose
        @SerializedName("user_id")
        private int userId;

        public int getAccountId() {
            return accountId;
        }

        public double getAmount() {
            return amount;
        }
    }
}
