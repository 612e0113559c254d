/*
 * Holds the parsed reply of a checkout request. Gson fills the top-level checkout methods and the
 * sse_checkout block. Its SseCheckout object carries the amounts, payment-plan flags, payment
 * schedule, state strings and a list of Domains line items. Each field takes its value from the
 * JSON key named in its SerializedName, and the classes expose read-only getters for part of what
 * is parsed. Nothing here computes or checks values.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.sse.PaymentSchedule;

import java.util.Date;
import java.util.List;

public class SseCheckoutResponse{

    /**
     * Same CheckoutMethods type that SseFees parses, so both responses give callers one shape of
     * payment-method data.
     */
    @SerializedName("checkout_methods")
    @Expose
    private CheckoutMethods checkoutMethods;
    @SerializedName("sse_checkout")
    @Expose
    private SseCheckout sseCheckout;

    public CheckoutMethods getCheckoutMethods() {
        return checkoutMethods;
    }

    public SseCheckout getSseCheckout() {
        return sseCheckout;
    }

    /**
     * Static so Gson can create it without an enclosing SseCheckoutResponse instance.
     */
    public static class SseCheckout{

        /**
         * Declared as Object, so Gson stores whatever JSON shape arrives: a map for an object, a
         * list for an array, a String, Double or Boolean for a scalar, or null.
         */
        @SerializedName("broker")
        @Expose
        private Object broker;
        /**
         * Stays null, not an empty list, when the domains key is missing or null, so callers of
         * getDomains must check for null.
         */
        @SerializedName("domains")
        @Expose
        private java.util.List<Domains> domains = null;
        /**
         * The three amounts are parsed independently, and a missing key leaves 0.0. Nothing here
         * checks that paid plus due equals the total.
         */
        @SerializedName("total_amount")
        @Expose
        private double totalAmount;
        @SerializedName("paid_amount")
        @Expose
        private double paidAmount;
        @SerializedName("due_amount")
        @Expose
        private double dueAmount;
        /**
         * A missing flag reads as false.
         */
        @SerializedName("payment_plan")
        @Expose
        private boolean paymentPlan;
        @SerializedName("initial_payment")
        @Expose
        private boolean initialPayment;
        @SerializedName("payment_schedule")
        @Expose
        private java.util.List<PaymentSchedule> paymentSchedule = null;
        /**
         * A missing transaction_id leaves 0.
         */
        @SerializedName("transaction_id")
        @Expose
        private int transactionId;
        @SerializedName("ticket_hash")
        @Expose
        private String ticketHash;
        @SerializedName("checkout_state")
        @Expose
        private String checkoutState;
        @SerializedName("transaction_state")
        @Expose
        private String transactionState;
        @SerializedName("transfer_type")
        @Expose
        private String transferType;
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("contract_role_id")
        @Expose
        private Object contractRoleId;
        @SerializedName("address_required")
        @Expose
        private boolean addressRequired;
        @SerializedName("contract_embed_url")
        @Expose
        private Object contractEmbedUrl;
        @SerializedName("contract_complete")
        @Expose
        private boolean contractComplete;
        @SerializedName("buyer_address_info")
        @Expose
        private Object buyerAddressInfo;
        @SerializedName("last_payment_method")
        @Expose
        private Object lastPaymentMethod;
        @SerializedName("due_date")
        @Expose
        private Date dueDate;

        public String getCheckoutState() {
            return checkoutState;
        }

        public String getCurrency() {
            return currency;
        }

        public java.util.List<Domains> getDomains() {
            return domains;
        }

        public Date getDueDate() {
            return dueDate;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getTransactionId() {
            return transactionId;
        }

        public String getTransactionState() {
            return transactionState;
        }

        public static class Domains{

            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("uname")
            @Expose
            private String uname;
            @SerializedName("premium")
            @Expose
            private boolean premium;
            /**
             * Read as int, unlike the double amounts of the outer class, so Gson fails the parse
             * on a value with a fractional part instead of rounding it.
             */
            @SerializedName("renew_price")
            @Expose
            private int renewPrice;
            @SerializedName("renew_term")
            @Expose
            private int renewTerm;

            public String getName() {
                return name;
            }

            public int getRenewPrice() {
                return renewPrice;
            }

            public int getRenewTerm() {
                return renewTerm;
            }

            public String getUname() {
                return uname;
            }

            public boolean isPremium() {
                return premium;
            }
        }
    }
}
