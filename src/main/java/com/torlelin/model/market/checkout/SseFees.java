/*
 * Holds fee settings that Gson parses from the keys named in each SerializedName. It also carries
 * the same CheckoutMethods type as SseCheckoutResponse, and it only stores and returns values.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SseFees {

    @Expose
    @SerializedName("commission_min_amount")
    private int commissionMinAmount;
    /**
     * The rates are boxed Double, so they come back null when absent, while the int amounts fall
     * back to 0. Callers that unbox a rate must check for null first.
     */
    @Expose
    @SerializedName("commission_rate")
    private Double commissionRate;
    @Expose
    @SerializedName("transaction_fee_rate1")
    private Double transactionFeeRate1;
    /**
     * An int, so a fractional JSON number here makes Gson fail the parse.
     */
    @Expose
    @SerializedName("transaction_fee_rate1_max_amount")
    private int transactionFeeRate1MaxAmount;
    @Expose
    @SerializedName("transaction_fee_rate2")
    private Double transactionFeeRate2;
    @Expose
    @SerializedName("premium_payment_fee_rate")
    private Double premiumPaymentFeeRate;
    @Expose
    @SerializedName("checkout_methods")
    private CheckoutMethods checkoutMethods;

    public CheckoutMethods getCheckoutMethods() {
        return checkoutMethods;
    }

    public int getCommissionMinAmount() {
        return commissionMinAmount;
    }

    public Double getCommissionRate() {
        return commissionRate;
    }

    public Double getPremiumPaymentFeeRate() {
        return premiumPaymentFeeRate;
    }

    public Double getTransactionFeeRate1() {
        return transactionFeeRate1;
    }

    public int getTransactionFeeRate1MaxAmount() {
        return transactionFeeRate1MaxAmount;
    }

    public Double getTransactionFeeRate2() {
        return transactionFeeRate2;
    }
}
