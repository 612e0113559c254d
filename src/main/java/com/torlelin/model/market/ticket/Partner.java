/*
 * Holds a partner record parsed by Gson, with contact and address details plus listing-related
 * settings: the for_sale text, the landing page type, the syndicate_to_others flag and
 * prices_valid_for. Getters return the fields unchanged. Flags such as emailconfirm and
 * syndicate_to_others are ints as received, not booleans.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Partner {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * A public partner code of 2, kept as a constant for callers to compare against. Nothing
     * inside this class reads it.
     */
    public final static int PARTNER_BROKER = 2;

    @SerializedName("contact_name")
    @Expose
    private String contactName;

    /**
     * Returns the updated timestamp as the raw String from JSON, with no conversion to a date.
     */
    public String getUpdated() {
        return updated;
    }

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("emailconfirm")
    @Expose
    private int emailconfirm;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("fax")
    @Expose
    private String fax;

    @SerializedName("address1")
    @Expose
    private String address1;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("postalcode")
    @Expose
    private String postalcode;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("updated")
    @Expose
    private String updated;

    @SerializedName("google_channel")
    @Expose
    private String googleChannel;

    @SerializedName("google_drid")
    @Expose
    private Object googleDrid;

    @SerializedName("for_sale")
    @Expose
    private String forSale;

    @SerializedName("landing_page_type")
    @Expose
    private String landingPageType;

    @SerializedName("syndicate_to_others")
    @Expose
    private int syndicateToOthers;

    @SerializedName("has_address")
    @Expose
    private int hasAddress;

    /**
     * The JSON key prices_valid_for maps to a field named priceValidFor. Renaming the field is
     * harmless, but editing the annotation string would stop Gson from filling it, leaving 0.
     */
    @SerializedName("prices_valid_for")
    @Expose
    private int priceValidFor;

    public int getSyndicateToOthers() {
        return syndicateToOthers;
    }

    public String getLandingPageType() {
        return landingPageType;
    }

    public String getForSale() {
        return forSale;
    }

    public int getPriceValidFor() {
        return priceValidFor;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailconfirm() {
        return emailconfirm;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getCountry() {
        return country;
    }

    public String getContactName() {
        return contactName;
    }

    public String getAddress1() {
        return address1;
    }
}
