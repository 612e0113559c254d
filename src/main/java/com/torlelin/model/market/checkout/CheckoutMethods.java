/*
 * Gson container for the five payment-method blocks of a checkout response. Each block is a
 * BasePaymentMethod subtype stored under its JSON key, and a block absent from the JSON leaves its
 * getter returning null.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutMethods {

    @SerializedName("account_balance")
    @Expose
    private AccountBalance accountBalance;
    @SerializedName("creditcard")
    @Expose
    private Creditcard creditcard;
    @SerializedName("escrowcom")
    @Expose
    private Escrowcom escrowcom;
    @SerializedName("paypal")
    @Expose
    private Paypal paypal;
    @SerializedName("wire_transfer")
    @Expose
    private WireTransfer wireTransfer;

    public AccountBalance getAccountBalance() {
        return accountBalance;
    }

    public Creditcard getCreditcard() {
        return creditcard;
    }

    public Escrowcom getEscrowcom() {
        return escrowcom;
    }

    public Paypal getPaypal() {
        return paypal;
    }

    public WireTransfer getWireTransfer() {
        return wireTransfer;
    }
}
