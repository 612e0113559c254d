/*
 * Binds a payment card's JSON fields and can also be built from a CardTNSResponse and an Address.
 * That constructor keeps only the masked card number, the session id, the address id and the
 * current user's account id, and marks the card preferred.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.manager.SessionManager;

public class CreditCard {


    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("address_id")
    @Expose
    private int addressId;
    @SerializedName("card_brand")
    @Expose
    private String cardBrand;
    /**
     * Expiry is held as ints here, while CardTNSResponse carries it as strings; nothing in this
     * class converts between them.
     */
    @SerializedName("card_exp_month")
    @Expose
    private int cardExpMonth;
    @SerializedName("card_exp_year")
    @Expose
    private int cardExpYear;
    @SerializedName("card_number_masked")
    @Expose
    private String cardNumberMasked;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("disabled")
    @Expose
    private boolean disabled;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("preferred")
    @Expose
    private boolean preferred;
    @SerializedName("tns_session_id")
    @Expose
    private String tnsSessionId;


    /**
     * Requires card data whose number has at least four characters. "4111111111111111" becomes
     * "************1111": always twelve asterisks, whatever the real length.
     */
    public CreditCard(CardTNSResponse cardTNSResponse, Address address) {
        String cardNumber   = cardTNSResponse.getCardData().getCardNumber();
        cardNumberMasked    = "************" + cardNumber.substring(cardNumber.length() - 4);
        // Asks SessionManager to refresh the user before reading its id, and the cast converts
        // that id to int.
        User user           = SessionManager.getInstance().refreshUser();
        accountId           = (int) user.getId();
        tnsSessionId        = cardTNSResponse.getSession();
        addressId           = address.getId();
        // Brand, expiry, creation date and id are not set here, so the strings stay null, the ints
        // stay 0 and disabled stays false.
        preferred           = true;
    }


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

    public String getTnsSessionId() {
        return tnsSessionId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * The setters let a caller fill in the fields the constructor leaves unset, such as brand and
     * expiry.
     */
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

    public void setTnsSessionId(String tnsSessionId) {
        this.tnsSessionId = tnsSessionId;
    }
}
