/*
 * Gson-mapped settings record for a domain sale listing, filled from JSON keys named in each
 * @SerializedName. Only the sales banner link and text can be read back; every other field is
 * mapped but has no getter. With Gson set to exclude fields lacking @Expose, all of these fields
 * still take part, since each carries it.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("domain")
    @Expose
    private int domain;
    @SerializedName("for_sale")
    @Expose
    private String forSale;
    @SerializedName("brandable")
    @Expose
    private int brandable;
    @SerializedName("for_sale_banner")
    @Expose
    private int forSaleBanner;
    @SerializedName("sales_banner_link")
    @Expose
    private String salesBannerLink;
    @SerializedName("sales_banner_text")
    @Expose
    private String salesBannerText;
    /**
     * Boxed Double, so a missing or null min_offer stays null, unlike the int flags, which keep
     * their default 0 when a key is missing.
     */
    @SerializedName("min_offer")
    @Expose
    private Double minOffer;
    @SerializedName("syndicate_to_others")
    @Expose
    private int syndicateToOthers;
    @SerializedName("uap_advertise")
    @Expose
    private int uapAdvertise;
    @SerializedName("screen_buyer")
    @Expose
    private int screenBuyer;
    @SerializedName("show_on_dns")
    @Expose
    private int showOnDns;
    /**
     * Object-typed fields accept any JSON shape, so Gson fills them with maps, lists, strings,
     * Double numbers or null, and readers must check the runtime type.
     */
    @SerializedName("emailconfirm")
    @Expose
    private Object emailconfirm;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("updated_ts")
    @Expose
    private int updatedTs;
    @SerializedName("bin_valid_until")
    @Expose
    private Object binValidUntil;
    @SerializedName("relationship_id")
    @Expose
    private Object relationshipId;
    @SerializedName("relationship")
    @Expose
    private Object relationship;
    @SerializedName("landing_page_type")
    @Expose
    private String landingPageType;
    @SerializedName("lcontact_style")
    @Expose
    private Object lcontactStyle;
    @SerializedName("domain_id")
    @Expose
    private String domainId;

    /**
     * Returns null when the JSON lacked sales_banner_link; no default is substituted.
     */
    public String getSalesBannerLink() {
        return salesBannerLink;
    }

    public String getSalesBannerText() {
        return salesBannerText;
    }
}
