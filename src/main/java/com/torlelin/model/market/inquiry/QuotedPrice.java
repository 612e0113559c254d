/*
 * Carries one price quote: an amount plus two flags, is_recordable and is_firm, which Gson maps
 * from those JSON keys.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotedPrice {

    @Expose
    @SerializedName("is_recordable")
    private boolean isRecordable;
    @Expose
    @SerializedName("is_firm")
    private boolean isFirm;
    /**
     * Boxed Double, so a missing or null amount stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    public QuotedPrice(boolean isRecordable, boolean isFirm, Double amount) {
        this.isRecordable = isRecordable;
        this.isFirm = isFirm;
        this.amount = amount;
    }

}
