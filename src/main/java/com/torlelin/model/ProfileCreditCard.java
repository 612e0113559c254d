/*
 * Describes a stored credit card as a payment option, with Gson filling its fields from JSON. The
 * CARD_BRAND_* constants give names for values of cardBrand. The constructor sets the inherited
 * type tag to TYPE_CREDIT_CARD. The boxed Integer and Boolean fields stay null when their keys are
 * missing, so callers must check them before unboxing. getNumberFormatted is the only method that
 * does more than return or assign a field.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileCreditCard extends BaseProfilePayment {

    /**
     * String names for brands that can be compared with getCardBrand(). NO_CARD is one of the
     * values defined here.
     */
    public static final String CARD_BRAND_AMERICAN = "AMEX";
    public static final String CARD_BRAND_DINERS = "DINERS_CLUB";
    public static final String CARD_BRAND_DISCOVER = "DISCOVER";
    public static final String CARD_BRAND_MASTER = "MASTERCARD";
    public static final String CARD_BRAND_VISA = "VISA";
    public static final String CARD_BRAND_NO_CARD = "NO_CARD";

    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("address_id")
    private Integer addressId;
    @Expose
    @SerializedName("card_brand")
    private String cardBrand;
    @Expose
    @SerializedName("card_exp_month")
    private Integer cardExpMonth;
    @Expose
    @SerializedName("card_exp_year")
    private Integer cardExpYear;
    @Expose
    @SerializedName("card_number_masked")
    private String cardNumberMasked;

    @Expose
    @SerializedName("account_id")
    private Integer accountId;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("disabled")
    private Boolean disabled;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("preferred")
    private Boolean preferred;

    public ProfileCreditCard() {
        this.type = TYPE_CREDIT_CARD;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public Address getAddress() {
        return address;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public Integer getCardExpMonth() {
        return cardExpMonth;
    }

    public Integer getCardExpYear() {
        return cardExpYear;
    }

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Splits the masked number into groups of 4, 4 and 4 characters, then adds the rest, and turns
     * each lowercase "x" into "*". Example: "4111xxxxxxxx1111" becomes "4111 **** **** 1111". The
     * number needs at least 12 characters, or substring throws StringIndexOutOfBoundsException. A
     * null number throws NullPointerException.
     */
    public String getNumberFormatted() {
        String s = cardNumberMasked;
        return (s.substring(0,4)+ " " + s.substring(4,8) + " " + s.substring(8,12) + " " + s.substring(12,s.length())).replace("x","*");
    }

    public Boolean getPreferred() {
        return preferred;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setCardExpMonth(Integer cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public void setCardExpYear(Integer cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public void setCardNumberMasked(String cardNumberMasked) {
        this.cardNumberMasked = cardNumberMasked;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

}
