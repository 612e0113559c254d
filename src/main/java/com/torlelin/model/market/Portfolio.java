/*
 * Gson data holder for a portfolio record. Every field carries both @Expose and an explicit JSON
 * key, so it is filled the same way whether or not the Gson instance excludes fields that lack
 * @Expose. It declares no constructor arguments, getters or setters, so within this code the
 * values are read and written only through reflection, such as by Gson itself.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Portfolio {

    /**
     * A missing key or a JSON null leaves an int field at 0, and a String or Object field at null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("portfolio")
    @Expose
    private String portfolio;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("partner")
    @Expose
    private int partner;
    @SerializedName("disabled")
    @Expose
    private int disabled;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("created_ts")
    @Expose
    private int createdTs;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("updated_ts")
    @Expose
    private int updatedTs;
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    /**
     * Fields declared as Object take whatever JSON arrives in Gson's generic form: a String, a
     * Double for any number, a List for an array, or a Map for an object.
     */
    @SerializedName("relationship")
    @Expose
    private Object relationship;
    @SerializedName("relationship_id")
    @Expose
    private Object relationshipId;
    @SerializedName("landing_page_type")
    @Expose
    private String landingPageType;
    @SerializedName("min_offer")
    @Expose
    private Object minOffer;
    @SerializedName("lcontact_style")
    @Expose
    private Object lcontactStyle;
    @SerializedName("sales_banner_text")
    @Expose
    private String salesBannerText;
    @SerializedName("sales_banner_link")
    @Expose
    private String salesBannerLink;
    /**
     * "forsale" and "for_sale" are separate JSON keys with separate fields and types; one does not
     * fill the other.
     */
    @SerializedName("forsale")
    @Expose
    private int forsale;
    @SerializedName("for_sale")
    @Expose
    private Object forSale;
    @SerializedName("google_channel")
    @Expose
    private Object googleChannel;
    @SerializedName("emailconfirm")
    @Expose
    private Object emailconfirm;
    @SerializedName("skip_negotiation")
    @Expose
    private int skipNegotiation;
    @SerializedName("show_on_dns")
    @Expose
    private int showOnDns;
    @SerializedName("syndicate_to_others")
    @Expose
    private int syndicateToOthers;
    @SerializedName("market_default")
    @Expose
    private int marketDefault;
    @SerializedName("uap_advertise")
    @Expose
    private Object uapAdvertise;
    @SerializedName("contact_phone")
    @Expose
    private Object contactPhone;
    @SerializedName("wire_number")
    @Expose
    private String wireNumber;
    @SerializedName("for_sale_banner")
    @Expose
    private Object forSaleBanner;
}
