package com.torlelin.model.market.ticket;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

/**
 * Only the banner link and text have getters. minOffer is a boxed Double, so it can be null, while
 * the int flags default to 0 when never set.
 */
public class Settings {

    @c_2("id")
    @a_2
    private int id;
    @c_2("domain")
    @a_2
    private int domain;
    @c_2("for_sale")
    @a_2
    private String forSale;
    @c_2("brandable")
    @a_2
    private int brandable;
    @c_2("for_sale_banner")
    @a_2
    private int forSaleBanner;
    @c_2("sales_banner_link")
    @a_2
    private String salesBannerLink;
    @c_2("sales_banner_text")
    @a_2
    private String salesBannerText;
    @c_2("min_offer")
    @a_2
    private Double minOffer;
    @c_2("syndicate_to_others")
    @a_2
    private int syndicateToOthers;
    @c_2("uap_advertise")
    @a_2
    private int uapAdvertise;
    @c_2("screen_buyer")
    @a_2
    private int screenBuyer;
    @c_2("show_on_dns")
    @a_2
    private int showOnDns;
    @c_2("emailconfirm")
    @a_2
    private Object emailconfirm;
    @c_2("updated")
    @a_2
    private String updated;
    @c_2("updated_ts")
    @a_2
    private int updatedTs;
    @c_2("bin_valid_until")
    @a_2
    private Object binValidUntil;
    @c_2("relationship_id")
    @a_2
    private Object relationshipId;
    @c_2("relationship")
    @a_2
    private Object relationship;
    @c_2("landing_page_type")
    @a_2
    private String landingPageType;
    @c_2("lcontact_style")
    @a_2
    private Object lcontactStyle;
    @c_2("domain_id")
    @a_2
    private String domainId;

    /**
     * Returns the stored value unchanged. It is null unless the field was set, because nothing in
     * this class assigns it.
     */
    public String getSalesBannerLink() {
        return salesBannerLink;
    }

    public String getSalesBannerText() {
        return salesBannerText;
    }
}
