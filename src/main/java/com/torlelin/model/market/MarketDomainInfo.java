/*
 * Holds the full market record for one domain as Gson maps it from the server: prices, sale and
 * parking settings, banner text, categories, timestamps, and nested attributes, quotes, settings
 * and notes. Every field here is marked @Expose, so all of them take part even when Gson skips
 * unannotated fields. Most values pass straight through getters. The two count methods derive a
 * 0-or-1 badge number from nested objects. Several fields have no getter, so they are filled from
 * JSON but not read by this class.
 */
package com.torlelin.model.market;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.inquiry.Attributes;
import com.torlelin.model.market.ticket.Flag;
import com.torlelin.model.market.ticket.Notes;
import com.torlelin.model.market.ticket.Partner;
import com.torlelin.model.market.ticket.Quotes;
import com.torlelin.model.market.ticket.Settings;

import java.util.List;

public class MarketDomainInfo {

    @Expose
    @SerializedName("attributes")
    private Attributes attributes;

    @Expose
    @SerializedName("bin_valid_until")
    private String binValidUntil;

    @Expose
    @SerializedName("brandable")
    private boolean brandable;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("created")
    private String created;

    /**
     * Timestamps are int, so Gson rejects a number beyond the int range with a JsonSyntaxException
     * instead of truncating it.
     */
    @Expose
    @SerializedName("created_ts")
    private int createdTs;

    /**
     * An int, unlike the Double price fields, so a fractional value such as 1.5 in the JSON fails
     * to parse.
     */
    @Expose
    @SerializedName("direct_offer")
    private int directOffer;

    @Expose
    @SerializedName("display_domain")
    private String displayDomain;

    @Expose
    @SerializedName("domain")
    private String domain;

    /**
     * Typed as Object, so Gson fills it with whatever shape arrives: a map for an object, a list
     * for an array, a String, a Double for any number, a Boolean, or null.
     */
    @Expose
    @SerializedName("emailconfirm")
    private Object emailconfirm;

    /**
     * Stays null when the JSON omits flags, so callers of getFlags must handle null as well as an
     * empty list.
     */
    @Expose
    @SerializedName("flags")
    private List<Flag> flags = null;

    /**
     * Prices are boxed Doubles and stay null when absent; unboxing a missing price in a caller
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("floor_price")
    private Double floorPrice;

    @Expose
    @SerializedName("for_sale")
    private String forSale;

    @Expose
    @SerializedName("for_sale_banner")
    private boolean forSaleBanner;

    /**
     * Separate from for_sale above: that one is a string and this one an int, and each is mapped
     * from its own key.
     */
    @Expose
    @SerializedName("forsale")
    private int forsale;

    @Expose
    @SerializedName("google_status")
    private String googleStatus;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("is_current_owner")
    private int isCurrentOwner;

    @Expose
    @SerializedName("keyword_lock")
    private boolean keywordLock;

    @Expose
    @SerializedName("keywords")
    private String keywords;

    @Expose
    @SerializedName("landing_page_type")
    private String landingPageType;

    @Expose
    @SerializedName("list_price")
    private Double listPrice;

    @Expose
    @SerializedName("market_for_sale")
    private int marketForSale;

    @Expose
    @SerializedName("market_list_price")
    private Double marketListPrice;

    @Expose
    @SerializedName("min_offer")
    private Double minOffer;

    @Expose
    @SerializedName("number_words")
    private int numberWords;

    @Expose
    @SerializedName("parking_disable")
    private boolean parkingDisable;

    /**
     * This nested partner and the one held by MarketDomainComposition are separate references,
     * each filled on its own.
     */
    @Expose
    @SerializedName("partner")
    private Partner partner;

    @Expose
    @SerializedName("partner_id")
    private String partnerId;

    @Expose
    @SerializedName("portfolio_id")
    private String portfolioId;

    @Expose
    @SerializedName("purchase_date")
    private String purchaseDate;

    @Expose
    @SerializedName("purchase_price")
    private Double purchasePrice;

    @Expose
    @SerializedName("redirect_url")
    private Object redirectUrl;

    @Expose
    @SerializedName("registered_date")
    private Object registeredDate;

    @Expose
    @SerializedName("registrar")
    private Object registrar;

    @Expose
    @SerializedName("sales_banner_link")
    private String salesBannerLink;

    @Expose
    @SerializedName("sales_banner_text")
    private String salesBannerText;

    @Expose
    @SerializedName("screen_buyer")
    private int screenBuyer;

    @Expose
    @SerializedName("show_on_dns")
    private boolean showOnDns;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("sub_category")
    private String subCategory;

    @Expose
    @SerializedName("syndicate_to_others")
    private int syndicateToOthers;

    @Expose
    @SerializedName("total_inquiries")
    private int totalInquiries;

    @Expose
    @SerializedName("trademark")
    private int trademark;

    @Expose
    @SerializedName("uap_advertise")
    private boolean uapAdvertise;

    @Expose
    @SerializedName("updated")
    private String updated;

    @Expose
    @SerializedName("updated_ts")
    private int updatedTs;

    @Expose
    @SerializedName("user")
    private Object user;

    @Expose
    @SerializedName("quotes")
    private Quotes quotes;

    @Expose
    @SerializedName("settings")
    private Settings settings;

    @Expose
    @SerializedName("notes")
    private Notes notes;

    public Attributes getAttributes() {
        return attributes;
    }

    public String getBinValidUntil() {
        return binValidUntil;
    }

    public String getCategory() {
        return category;
    }

    public String getDisplayDomain() {
        return displayDomain;
    }

    public List<Flag> getFlags() {
        return flags;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public String getForSale() {
        return forSale;
    }

    public String getLandingPageType() {
        return landingPageType;
    }

    /**
     * Yields 1 when attributes exist and their ask-lawyer notes are neither null nor empty, else
     * 0; TextUtils.isEmpty treats null and "" alike, so a missing note and a blank one both count
     * as none.
     */
    public int getLegalNotesCount() {

        return attributes != null
                && !TextUtils.isEmpty(attributes.getAskLawyerNotes()) ? 1 : 0;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public Double getMarketListPrice() {
        return marketListPrice;
    }

    public Double getMinOffer() {
        return minOffer;
    }

    public Notes getNotes() {
        return notes;
    }

    /**
     * Yields 1 only when notes exist, carry a user and have non-empty text, so a note with text
     * "x" but no user counts as 0. The checks short-circuit left to right, so no null is
     * dereferenced.
     */
    public int getNotesCount() {

        return notes != null && notes.getUser() != null && !TextUtils.isEmpty(notes.getText()) ? 1 : 0;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public Double getPurchasePrice() {
        return purchasePrice;
    }

    public Quotes getQuotes() {
        return quotes;
    }

    public String getSalesBannerLink() {
        return salesBannerLink;
    }

    public String getSalesBannerText() {
        return salesBannerText;
    }

    public int getScreenBuyer() {
        return screenBuyer;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getSource() {
        return source;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public boolean isBrandable() {
        return brandable;
    }

    public boolean isForSaleBanner() {
        return forSaleBanner;
    }

    public boolean isKeywordLock() {
        return keywordLock;
    }

    public boolean isParkingDisable() {
        return parkingDisable;
    }

    public boolean isShowOnDns() {
        return showOnDns;
    }

    public boolean isUapAdvertise() {
        return uapAdvertise;
    }

}
