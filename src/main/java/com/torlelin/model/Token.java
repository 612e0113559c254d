/*
 * Payment card record as sent by the server: owning account and address ids, card brand, masked
 * number, expiry month and year, creation date, and the disabled and preferred flags. Every field
 * has a getter and a setter and nothing is validated, so values pass through exactly as parsed or
 * set.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @Expose
    @SerializedName("account_id")
    private int accountId;
    @Expose
    @SerializedName("address_id")
    private int addressId;
    @Expose
    @SerializedName("card_brand")
    private String cardBrand;
    /**
     * Month and year are separate ints with no range check, and a value of 0 means the key was
     * absent, since int fields default to zero.
     */
    @Expose
    @SerializedName("card_exp_month")
    private int cardExpMonth;
    @Expose
    @SerializedName("card_exp_year")
    private int cardExpYear;
    /**
     * Only the masked form of the card number is modeled here.
     */
    @Expose
    @SerializedName("card_number_masked")
    private String cardNumberMasked;
    /**
     * A raw string, unlike Task, which parses its dates into Date.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    /**
     * Both flags default to false when absent, so a token missing these keys reads as enabled and
     * not preferred.
     */
    @Expose
    @SerializedName("disabled")
    private boolean disabled;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("preferred")
    private boolean preferred;

    public int getAccountId() {
        return accountId;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public int getCardExpMonth() {
        return cardExpMonth;
    }

    public int getCardExpYear() {
        return cardExpYear;
    }

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setCardExpMonth(int cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public void setCardExpYear(int cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public void setCardNumberMasked(String cardNumberMasked) {
        this.cardNumberMasked = cardNumberMasked;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }
}
