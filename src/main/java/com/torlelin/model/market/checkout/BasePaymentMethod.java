/*
 * Holds the limits and flags for one checkout payment method as read from JSON, and the concrete
 * method types share them. canBeUsed combines the availability flag with an optional minimum and
 * maximum amount to decide whether a given amount can be paid this way.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasePaymentMethod {

    @SerializedName("maximum_amount")
    @Expose
    private Double maximumAmount;
    @SerializedName("checkout_method_id")
    @Expose
    private int checkoutMethodId;
    @SerializedName("available")
    @Expose
    private boolean available;
    @SerializedName("default")
    @Expose
    private boolean defaultX;
    @SerializedName("minimum_amount")
    @Expose
    private Double minimumAmount;
    @SerializedName("fee_rate")
    @Expose
    private Double feeRate;
    @SerializedName("sse_payment_method")
    @Expose
    private boolean ssePaymentMethod;

    /**
     * Both bounds are inclusive, and a null bound means no limit. With minimum 10 and maximum 500,
     * amounts 10 and 500 pass while 9.99 and 500.01 fail; an unavailable method fails at any
     * amount.
     */
    public boolean canBeUsed(double amount){
        if(!available) return false;
        boolean isMaxBiggerThanMin = minimumAmount == null || amount >= minimumAmount;
        boolean isMinSmallerThanMax = maximumAmount == null || amount <= maximumAmount;
        return  isMaxBiggerThanMin && isMinSmallerThanMax;
    }

    public Double getFeeRate() {
        return feeRate;
    }

    public Double getMaximumAmount() {
        return maximumAmount;
    }

    public Double getMinimumAmount() {
        return minimumAmount;
    }

    public boolean isAvailable() {
        return available;
    }
}
