/*
 * Holds one price entry that Gson fills from the JSON keys named in @SerializedName, and that
 * Realm can persist because the class extends RealmObject. The display_* fields are ints and the
 * plain amounts are longs, so callers must read each field through the getter of its own type.
 * isSelected and premium have no @SerializedName, so under Gson's default field naming they map to
 * the keys "isSelected" and "premium". isSelected also has a setter, so code can mark an entry as
 * chosen after parsing.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Pricing extends RealmObject {

    @Expose
    @SerializedName("display_code")
    private String displayCode;
    @Expose
    @SerializedName("display_eap_fee")
    private int displayEapFee;
    @Expose
    @SerializedName("display_list_price")
    private int displayListPrice;
    @Expose
    @SerializedName("display_price")
    private int displayPrice;
    @Expose
    @SerializedName("display_renew_price")
    private int displayRenewPrice;
    @Expose
    @SerializedName("display_symbol")
    private String displaySymbol;
    /**
     * The fields from here down are read from JSON as longs. Only price and renewPrice can be
     * changed afterwards, through their setters.
     */
    @Expose
    @SerializedName("eap_fee")
    private long eapFee;
    @Expose
    @SerializedName("min_renew_term_qty")
    private long minRenewTermQty;
    @Expose
    @SerializedName("list_price")
    private int listPrice;
    @Expose
    @SerializedName("term_qty")
    private long termQty;
    @Expose
    @SerializedName("renew_price")
    private long renewPrice;
    @Expose
    @SerializedName("price")
    private long price;
    @Expose
    @SerializedName("topcoin_discount")
    private long topcoinDiscount;
    @Expose
    @SerializedName("topcoin_pctacquire")
    private String topcoinPctacquire;
    /**
     * This is the only flag with a setter. Code can change it after parsing, and nothing in this
     * class resets it.
     */
    @Expose
    private boolean isSelected;
    @Expose
    private boolean premium;

    public String getDisplayCode() {
        return displayCode;
    }

    public int getDisplayPrice() {
        return displayPrice;
    }

    public int getDisplayRenewPrice() {
        return displayRenewPrice;
    }

    public String getDisplaySymbol() {
        return displaySymbol;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getRenewPrice() {
        return renewPrice;
    }

    public void setRenewPrice(long renewPrice) {
        this.renewPrice = renewPrice;
    }

    public long getTermQty() {
        return termQty;
    }

    public long getTopcoinDiscount() {
        return topcoinDiscount;
    }

    public String getTopcoinPctacquire() {
        // A null or empty value becomes the string "0", so callers can parse or display the result
        // without a null check. Any other value is returned exactly as received.
        if (TextUtils.isEmpty(topcoinPctacquire))
            return "0";
        return topcoinPctacquire;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isPremium() {
        return premium;
    }
}
