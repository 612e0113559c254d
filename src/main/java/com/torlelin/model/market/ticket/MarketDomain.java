/*
 * Maps one marketplace domain record from JSON into a plain Java object: Gson fills the annotated
 * private fields by their snake_case keys, and callers read them back through getters. Most
 * getters return a field unchanged. The few that derive a value do so from fields Gson has already
 * filled: the display name falls back to the raw domain, notes and legal notes reduce to a 0 or 1
 * count, and the sale-method code becomes a localized label. Nested objects (Notes, Broker,
 * Attributes, Quotes, Settings, Flag) are parsed by the same Gson pass and may be null when their
 * key is absent.
 */
package com.torlelin.model.market.ticket;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;
import com.torlelin.model.market.SalesMethod;
import com.torlelin.model.market.inquiry.Attributes;
import com.torlelin.model.market.inquiry.Broker;

import java.util.Date;
import java.util.List;

/**
 * No constructor here takes zero arguments, so when Gson builds an instance it does not run the
 * String constructor. Keys missing from the JSON leave fields at Java defaults: 0 for int and
 * double, false for boolean, null for objects and boxed numbers.
 */
public class MarketDomain {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("domain")
    @Expose
    private String domain;

    public static final int AUTO_RESPONSE_DISABLED = 0;
    public static final int AUTO_RESPONSE_QUOTE_THE_PRICE = 1;
    public static final int AUTO_RESPONSE_REQUEST_OFFER = 2;

    @SerializedName("tld_name")
    @Expose
    private String tldName;
    @SerializedName("tld_name_length")
    @Expose
    private int tldNameLength;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("registrar")
    @Expose
    private String registrar;
    @SerializedName("portfolio")
    @Expose
    private String portfolio;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("sub_category")
    @Expose
    private String subCategory;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Creation time arrives under three separate keys: created as raw text, created_date converted
     * to a Date by whatever date settings the parsing Gson has, and created_ts as an int. Nothing
     * in this class keeps the three consistent.
     */
    @SerializedName("created_date")
    @Expose
    private Date createdDate;
    @SerializedName("created_ts")
    @Expose
    private int createdTs;
    @SerializedName("expiry_date")
    @Expose
    private Date expiryDate;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives here: a String, a Double, a
     * Boolean, a List or a Map.
     */
    @SerializedName("registered_date")
    @Expose
    private Object registeredDate;
    @SerializedName("emailconfirm")
    @Expose
    private Object emailconfirm;
    @SerializedName("transfer_locked")
    @Expose
    private boolean transferLocked;
    @SerializedName("is_local")
    @Expose
    private boolean isLocal;
    @SerializedName("show_on_dns")
    @Expose
    private boolean showOnDns;
    @SerializedName("brandable")
    @Expose
    private boolean brandable;
    @SerializedName("public_domain_id")
    @Expose
    private int publicDomainId;
    @SerializedName("display_domain")
    @Expose
    private String displayDomain;
    @SerializedName("partner")
    @Expose
    private int partner;
    @SerializedName("partner_id")
    @Expose
    private int partnerId;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("updated_ts")
    @Expose
    private int updatedTs;
    @SerializedName("is_brokered")
    @Expose
    private boolean isBrokered;
    @SerializedName("nameservers")
    @Expose
    private String nameservers;
    @SerializedName("admin_email")
    @Expose
    private String adminEmail;
    @SerializedName("is_current_owner")
    @Expose
    private int isCurrentOwner;
    /**
     * The notes key can hold either a bare string or a full object. Notes.CustomDeserializer
     * accepts both shapes when it is registered with the parsing Gson.
     */
    @SerializedName("notes")
    @Expose
    private Notes notes;
    @SerializedName("user")
    @Expose
    private Object user;
    @SerializedName("owner_user")
    @Expose
    private Broker ownerUser;
    @SerializedName("manager_user")
    @Expose
    private Broker managerUser;
    @SerializedName("keyword_lock")
    @Expose
    private int keywordLock;
    @SerializedName("keywords")
    @Expose
    private String keywords;
    @SerializedName("label_length")
    @Expose
    private int labelLength;
    @SerializedName("syndicate_to_others")
    @Expose
    private int syndicateToOthers;
    @SerializedName("parking_disable")
    @Expose
    private int parkingDisable;
    /**
     * This is the text key for_sale that getSaleMethod switches on. It is a different key from the
     * int forsale further down.
     */
    @SerializedName("for_sale")
    @Expose
    private String forSale;
    @SerializedName("screen_buyer")
    @Expose
    private int screenBuyer;
    @SerializedName("expiration_days")
    @Expose
    private int expirationDays;
    @SerializedName("trademark")
    @Expose
    private int trademark;
    @SerializedName("uap_advertise")
    @Expose
    private int uapAdvertise;
    @SerializedName("market_for_sale")
    @Expose
    private int marketForSale;
    /**
     * The prices are boxed Doubles rather than double, so a missing or null price stays null
     * instead of 0.0. Callers must null-check before unboxing.
     */
    @SerializedName("purchase_price")
    @Expose
    private Double purchasePrice;
    @SerializedName("list_price")
    @Expose
    private Double listPrice;
    @SerializedName("floor_price")
    @Expose
    private Double floorPrice;
    @SerializedName("min_offer")
    @Expose
    private Double minOffer;
    @SerializedName("direct_offer")
    @Expose
    private int directOffer;
    @SerializedName("purchase_date")
    @Expose
    private String purchaseDate;
    @SerializedName("last_quoted_date")
    @Expose
    private Date lastQuotedDate;
    @SerializedName("last_quoted_price")
    @Expose
    private Double lastQuotedPrice;
    @SerializedName("total_offers")
    @Expose
    private int totalOffers;
    @SerializedName("total_inquiries")
    @Expose
    private int totalInquiries;
    @SerializedName("market_list_price")
    @Expose
    private String marketListPrice;
    @SerializedName("for_sale_banner")
    @Expose
    private int forSaleBanner;
    @SerializedName("sales_banner_text")
    @Expose
    private String salesBannerText;
    @SerializedName("sales_banner_link")
    @Expose
    private String salesBannerLink;
    @SerializedName("portfolio_name")
    @Expose
    private String portfolioName;
    @SerializedName("portfolio_id")
    @Expose
    private int portfolioId;
    @SerializedName("number_words")
    @Expose
    private int numberWords;
    @SerializedName("estibot_exact_match_searches")
    @Expose
    private int estibotExactMatchSearches;
    @SerializedName("estibot_broad_match_searches")
    @Expose
    private int estibotBroadMatchSearches;
    @SerializedName("estibot_broad_match_15x_ppc")
    @Expose
    private String estibotBroadMatch15xPpc;
    @SerializedName("estibot_broad_match_avg_cpc")
    @Expose
    private String estibotBroadMatchAvgCpc;
    @SerializedName("estibot_broad_match_avg_competition")
    @Expose
    private String estibotBroadMatchAvgCompetition;
    @SerializedName("estibot_exact_match_15x_ppc")
    @Expose
    private String estibotExactMatch15xPpc;
    @SerializedName("estibot_exact_match_avg_cpc")
    @Expose
    private String estibotExactMatchAvgCpc;
    @SerializedName("estibot_exact_match_avg_competition")
    @Expose
    private String estibotExactMatchAvgCompetition;
    /**
     * The estibot high and low values are boxed Integers for the same reason: a missing value
     * reads as null, not 0.
     */
    @SerializedName("estibot_hi")
    @Expose
    private Integer estibotHi;
    @SerializedName("estibot_low")
    @Expose
    private Integer estibotLow;
    @SerializedName("estibot_appraised_value")
    @Expose
    private String estibotAppraisedValue;
    @SerializedName("estibot_words")
    @Expose
    private String estibotWords;
    @SerializedName("parking_stats_ctr")
    @Expose
    private double parkingStatsCtr;
    @SerializedName("parking_stats_rpm")
    @Expose
    private double parkingStatsRpm;
    @SerializedName("parking_stats_cpc")
    @Expose
    private double parkingStatsCpc;
    @SerializedName("parking_stats_searches")
    @Expose
    private int parkingStatsSearches;
    @SerializedName("parking_stats_rpu")
    @Expose
    private double parkingStatsRpu;
    @SerializedName("parking_stats_clicks")
    @Expose
    private int parkingStatsClicks;
    @SerializedName("parking_stats_amr")
    @Expose
    private double parkingStatsAmr;
    @SerializedName("parking_stats_adt")
    @Expose
    private double parkingStatsAdt;
    @SerializedName("parking_stats_visitors")
    @Expose
    private int parkingStatsVisitors;
    @SerializedName("parking_stats_revenue")
    @Expose
    private String parkingStatsRevenue;
    @SerializedName("parking_stats_domain_count")
    @Expose
    private int parkingStatsDomainCount;
    @SerializedName("parking_stats_rank_traffic")
    @Expose
    private int parkingStatsRankTraffic;
    @SerializedName("parking_stats_rank_revenue")
    @Expose
    private int parkingStatsRankRevenue;
    @SerializedName("parking_stats_adt_slope")
    @Expose
    private int parkingStatsAdtSlope;
    @SerializedName("parking_stats_amr_slope")
    @Expose
    private int parkingStatsAmrSlope;
    @SerializedName("parking_stats_partner_id")
    @Expose
    private int parkingStatsPartnerId;
    @SerializedName("google_status")
    @Expose
    private String googleStatus;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    @SerializedName("forsale")
    @Expose
    private int forsale;
    @SerializedName("landing_page_type")
    @Expose
    private String landingPageType;
    @SerializedName("bin_valid_until")
    @Expose
    private String binValidUntil;
    /**
     * The list can be null when the key is absent. setFlags stores the given reference as is, so
     * later changes to that list show through getFlags.
     */
    @SerializedName("flags")
    @Expose
    private List<Flag> flags;
    @SerializedName("settings")
    @Expose
    private Settings settings;
    @SerializedName("quotes")
    @Expose
    private Quotes quotes;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    /**
     * Sets only domain, which leaves every other field at its default. getDisplayDomain then
     * returns this value, because displayDomain is still null.
     */
    public MarketDomain(String domain) {
        this.domain = domain;
    }

    public boolean isBrandable() {
        return brandable;
    }

    /**
     * Prefers display_domain and falls back to domain, and never returns null. For example,
     * displayDomain "" with domain "abc.com" gives "abc.com", and both null gives "".
     */
    public String getDisplayDomain() {
        return TextUtils.isEmpty(displayDomain) ?
                TextUtils.isEmpty(domain) ? "" : domain
                : displayDomain;
    }

    public int getPublicDomainId() {
        return publicDomainId;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setFlags(List<Flag> flags) {
        this.flags = flags;
    }

    public List<Flag> getFlags() {
        return flags;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public String getCategory() {
        return category;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Double getMinOffer() {
        return minOffer;
    }

    public int getScreenBuyer() {
        return screenBuyer;
    }

    public Notes getNotes() {
        return notes;
    }

    /**
     * Counts the note as 1 only when it has a user and non-empty text. A Notes built from a bare
     * JSON string through Notes(String) has a null user, so it always counts 0 here even when it
     * has text.
     */
    public int getNotesCount() {
        return notes != null && notes.getUser() != null && !TextUtils.isEmpty(notes.getText()) ? 1 : 0;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public Double getLastQuotedPrice() {
        return lastQuotedPrice;
    }

    public Date getLastQuotedDate() {
        return lastQuotedDate;
    }

    public String getSource() {
        return source;
    }

    public String getNameservers() {
        return nameservers;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isBrokered() {
        return isBrokered;
    }

    public String getEstibotExactMatch15xPpc() {
        return estibotExactMatch15xPpc;
    }

    public String getEstibotBroadMatchAvgCpc() {
        return estibotBroadMatchAvgCpc;
    }

    public Integer getEstibotHi() {
        return estibotHi;
    }

    public Integer getEstibotLow() {
        return estibotLow;
    }

    public Broker getOwnerUser() {
        return ownerUser;
    }

    public Broker getManagerUser() {
        return managerUser;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public int getParkingStatsDomainCount() {
        return parkingStatsDomainCount;
    }

    public String getRegistrarName() {
        return registrarName;
    }

    /**
     * The field sits after its getter. Declaration order does not affect Gson, which matches the
     * field by its annotation name.
     */
    @SerializedName("registrar_name")
    @Expose
    private String registrarName;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getTotalInquiries() {
        return totalInquiries;
    }

    public String getForSale() {
        return forSale;
    }

    /**
     * Turns the for_sale code into a localized label. Each of the four SalesMethod codes maps to
     * its own string resource. An empty or unrecognized code is reported through AppLogger, with a
     * fresh Throwable for a stack trace, and yields the unknown-sale-method string.
     */
    public String getSaleMethod(Context context) {
        // Catching null here matters because a switch on a null String throws
        // NullPointerException. This check also routes the empty string to the unknown label.
        if (TextUtils.isEmpty(forSale)) {
            AppLogger.reportError(getClass().getSimpleName(), new Throwable(), "invalid sale method: " + forSale);
            return context.getString(R.string.unknown_sale_method);
        }

        // Java requires String case labels to be compile-time constants, so the SalesMethod values
        // must stay static final String constants for this switch to compile.
        switch (forSale) {
            case SalesMethod.SALE_METHOD_BIN_ONLY:
                return context.getString(R.string.buy_it_now);
            case SalesMethod.SALE_METHOD_NFS:
                return context.getString(R.string.not_for_sale);
            case SalesMethod.SALE_METHOD_OFFER_ONLY:
                return context.getString(R.string.offers_plus);
            case SalesMethod.SALE_METHOD_OFFER_AND_BIN:
                return context.getString(R.string.offers_and_bin);
            // A code that matches none of the four cases, such as a new server value, is logged
            // and shown as unknown rather than failing.
            default: {
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(), "invalid sale method: " + forSale);
                return context.getString(R.string.unknown_sale_method);
            }
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Returns 1 when attributes exists and its ask-lawyer notes text is non-empty. A null
     * attributes object gives 0 instead of throwing.
     */
    public int getLegalNotesCount() {
        return attributes != null && !TextUtils.isEmpty(attributes.getAskLawyerNotes()) ? 1 : 0;
    }

    /**
     * market_list_price is kept as the raw String it arrives as. It is separate from the numeric
     * list_price returned by getListPrice.
     */
    public String getMarketListPrice() {
        return marketListPrice;
    }

    /**
     * The two slope values are held as ints, so a fractional JSON value here would not fit this
     * field type.
     */
    public int getParkingStatsAdtSlope() {
        return parkingStatsAdtSlope;
    }

    public int getParkingStatsAmrSlope() {
        return parkingStatsAmrSlope;
    }

    public double getParkingStatsAdt() {
        return parkingStatsAdt;
    }

    public double getParkingStatsAmr() {
        return parkingStatsAmr;
    }

    public int getParkingStatsRankRevenue() {
        return parkingStatsRankRevenue;
    }

    public int getParkingStatsRankTraffic() {
        return parkingStatsRankTraffic;
    }
}
