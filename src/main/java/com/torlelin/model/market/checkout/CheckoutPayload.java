/*
 * Assembles a checkout request from a payment type, a ticket hash, two top-level prices and a
 * nested sse_transaction JSON object. The Builder edits that object in place on each call: fees,
 * commissions, valid period, checkout methods, premium fee payer and the email flag are all
 * written into it. The builder keeps its fee and method objects as fields so that later calls
 * extend the same nested objects.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutPayload {

    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("ticket_hash")
    @Expose
    private String ticketHash;
    @SerializedName("total_price")
    @Expose
    private int totalPrice;
    @SerializedName("sale_price")
    @Expose
    private int salePrice;

    @Expose
    @SerializedName("sse_transaction")
    private JsonObject sseTransaction;

    private JsonObject transactionFee;
    private JsonObject fees;
    private JsonArray checkoutMethods;
    private boolean sendSseEmail;

    public JsonObject getSseTransaction() {
        return sseTransaction;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    /**
     * sseTransaction is shared with the builder, so builder calls made after build() still change
     * this payload's JSON.
     */
    private CheckoutPayload(Builder builder) {
        paymentType = builder.paymentType;
        ticketHash = builder.ticketHash;
        totalPrice = builder.totalPrice;
        salePrice = builder.salePrice;
        sseTransaction = builder.sseTransaction;
        transactionFee = builder.transactionFee;
        fees = builder.fees;
        checkoutMethods = builder.checkoutMethods;
        sendSseEmail = builder.sendSseEmail;
    }

    public static final class Builder {
        private String paymentType;
        private String ticketHash;
        private int totalPrice;
        private int salePrice;
        private JsonObject sseTransaction;
        private JsonObject transactionFee;
        private JsonObject fees;
        private JsonArray checkoutMethods;
        private boolean sendSseEmail;

        public Builder(String paymentType, String ticketHash) {
            this.paymentType = paymentType;
            this.ticketHash = ticketHash;
            this.sseTransaction = new JsonObject();
            // sendSseEmail is still false at this point, so every payload starts with
            // send_sse_checkout_email false until withSseEmail sets it to true.
            this.sseTransaction.addProperty("send_sse_checkout_email", sendSseEmail);
        }

        public CheckoutPayload build() {
            return new CheckoutPayload(this);
        }

        public Builder premiumFeePayer(String payer){
            sseTransaction.addProperty("premium_payment_fee_payer", payer);
            return this;
        }

        /**
         * Buyer and seller fees share one fees object nested at
         * sse_transaction.fees.transaction_fee. withBuyerFee(20) then withSellerFee(30) gives
         * {"transaction_fee":{"buyer":20,"seller":30}}. Re-adding the same objects on each call is
         * harmless because JsonObject.add replaces the existing key.
         */
        public Builder withBuyerFee(int fee) {
            if(fees == null) fees = new JsonObject();
            fees.addProperty("buyer", fee);
            if(transactionFee == null) transactionFee = new JsonObject();
            transactionFee.add("transaction_fee", fees);
            sseTransaction.add("fees", transactionFee);
            return this;
        }

        /**
         * Names keep call order, and duplicates are kept. The same JsonArray is re-attached after
         * each addition, so checkout_methods always holds every name added so far.
         */
        public Builder withCheckoutMethod(String name) {
            if(checkoutMethods == null) checkoutMethods = new JsonArray();
            checkoutMethods.add(name);
            sseTransaction.add("checkout_methods", checkoutMethods);
            return this;
        }

        /**
         * Each call builds a fresh commissions object, replacing any earlier one, and broker is
         * always 0. valid_period is written beside it at the sse_transaction level.
         */
        public Builder withCommission(int seller, int validPeriod) {
            JsonObject commissions = new JsonObject();
            commissions.addProperty("seller", seller);
            commissions.addProperty("broker", 0);
            sseTransaction.add("commissions", commissions);
            sseTransaction.addProperty("valid_period", validPeriod);
            return this;
        }

        /**
         * Sets a top-level field outside sse_transaction; it stays 0 if never called.
         */
        public Builder withSalePrice(int salePrice) {
            this.salePrice = salePrice;
            return this;
        }

        public Builder withSellerFee(int fee) {
            if(fees == null) fees = new JsonObject();
            fees.addProperty("seller", fee);
            if(transactionFee == null) transactionFee = new JsonObject();
            transactionFee.add("transaction_fee", fees);
            sseTransaction.add("fees", transactionFee);
            return this;
        }

        public Builder withSseEmail() {
            this.sendSseEmail = true;
            sseTransaction.addProperty("send_sse_checkout_email", sendSseEmail);
            return this;
        }

        public Builder withTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }
    }
}
