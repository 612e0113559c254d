/*
 * One entry of a price history, either filled by Gson from JSON or built locally through the
 * constructor. The constructor sets only the date, type code and price and leaves the other fields
 * null or zero. getTypeDescription turns the type code into a localized word, and the clicked flag
 * holds UI state that no JSON key carries.
 */
package com.torlelin.model.market.inquiry;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;

import java.util.Date;

public class PriceHistory {

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("created")
    private Date created;

    @Expose
    @SerializedName("created_ts")
    private int createdTs;

    @Expose
    @SerializedName("domain")
    private String domain;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("partner")
    private int partner;

    @Expose
    @SerializedName("partner_id")
    private String partnerId;

    @Expose
    @SerializedName("user")
    private String user;

    @Expose
    @SerializedName("user_firstname")
    private String userFirstname;

    @Expose
    @SerializedName("user_lastname")
    private String userLastname;

    /**
     * A boxed Double, so a missing or null price stays null, and callers that unbox it must check
     * first.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("type")
    private int type;

    private boolean clicked;

    public PriceHistory(Date created, int type, Double price) {
        this.created = created;
        this.type = type;
        this.price = price;
    }

    public String getComments() {
        return comments;
    }

    public Date getCreated() {
        return created;
    }

    public Double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    /**
     * Codes 1 and 5 both read as quote, 4 as the bin_price string, and 6 as offer. Any other code,
     * including 0 from a missing key, gives an empty string.
     */
    public String getTypeDescription(Context context) {
        switch (type) {
            case 1:
            case 5:
                return context.getString(R.string.quote);
            case 4:
                return context.getString(R.string.bin_price);
            case 6:
                return context.getString(R.string.offer);
            default:
                return "";
        }
    }

    public String getUserFirstname() {
        return userFirstname;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
