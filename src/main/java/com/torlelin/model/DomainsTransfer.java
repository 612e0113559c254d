/*
 * Gson model of one domain's transfer entry: the domain name, error text, integer price and
 * discount, and a percentage kept as a string.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DomainsTransfer {

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("price")
    @Expose
    private int price;

    @SerializedName("topcoin_discount")
    @Expose
    private int topcoinDiscount;

    @SerializedName("topcoin_pctacquire")
    @Expose
    private String topcoinPctacquire;

    public String getDomain() {
        return domain;
    }

    public String getError() {
        return error;
    }

    public int getPrice() {
        return price;
    }

    public int getTopcoinDiscount() {
        return topcoinDiscount;
    }

    /**
     * Returns "0" when the value is null or empty, so "" gives "0" and "5" stays "5". The text is
     * not checked to be numeric.
     */
    public String getTopcoinPctacquire() {
        return TextUtils.isEmpty(topcoinPctacquire)? "0" : topcoinPctacquire;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTopcoinDiscount(int topcoinDiscount) {
        this.topcoinDiscount = topcoinDiscount;
    }

    public void setTopcoinPctacquire(String topcoinPctacquire) {
        this.topcoinPctacquire = topcoinPctacquire;
    }
}
