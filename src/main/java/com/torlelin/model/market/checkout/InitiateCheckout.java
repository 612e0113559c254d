/*
 * Holds a domain name, buyer and seller avatars, a contact bundle and an amount. All are set once
 * in the constructor and read only through getters. Every field has @Expose and no
 * @SerializedName, so Gson writes each under its Java name, such as domainName. The amount is a
 * boxed Double and may be null.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.annotations.Expose;
import com.torlelin.model.market.ContactBundle;

public class InitiateCheckout{

    @Expose
    private String domainName;

    @Expose
    private String buyerAvatar;

    @Expose
    private String sellerAvatar;

    @Expose
    private ContactBundle contactBundle;

    @Expose
    private Double amount;

    public InitiateCheckout(String domainName, String buyerAvatar, String sellerAvatar, ContactBundle contactBundle, Double amount) {
        this.domainName = domainName;
        this.buyerAvatar = buyerAvatar;
        this.sellerAvatar = sellerAvatar;
        this.contactBundle = contactBundle;
        this.amount = amount;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public ContactBundle getContactBundle() {
        return contactBundle;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }
}
