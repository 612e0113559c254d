/*
 * Holds one inquiry read from JSON, with each field bound to its key by SerializedName and marked
 * with Expose for Gson. Most accessors return fields as stored, but status and negotiation state
 * are derived. A non-null sold date makes both report "sold" whatever the server sent, so isSold
 * drives both. Boxed Double and Boolean fields stay null when a key is absent, while int and
 * boolean fields default to 0 and false.
 */
package com.torlelin.model.market.inquiry;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.ticket.MarketDomain;

import java.util.Date;
import java.util.List;

public class Inquiry {
    @Expose
    @SerializedName("agreed_price")
    private Double agreedPrice;
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("auth_code")
    private String authCode;
    @Expose
    @SerializedName("autoresponse")
    private int autoresponse;
    @Expose
    @SerializedName("broker")
    private Broker broker;
    @Expose
    @SerializedName("broker_id")
    private String brokerId;
    @Expose
    @SerializedName("client_offset")
    private int clientOffset;
    @Expose
    @SerializedName("client_tz")
    private String clientTz;
    @Expose
    @SerializedName("commission")
    private Object commission;
    /**
     * This is a primitive int, so a missing key reads as 0, and Gson rejects a fractional JSON
     * number here rather than rounding it.
     */
    @Expose
    @SerializedName("commission_rate")
    private int commissionRate;
    @Expose
    @SerializedName("confidential")
    private Boolean confidential;
    @Expose
    @SerializedName("created")
    private Date created;
    @Expose
    @SerializedName("created_by")
    private Object createdBy;
    @Expose
    @SerializedName("created_ts")
    private int createdTs;
    @Expose
    @SerializedName("discussion_virtual_type")
    private String discussionVirtualType;
    @Expose
    @SerializedName("display_domain")
    private String displayDomain;
    /**
     * The domain is read as a nested MarketDomain object here, while InquiryNoRecursive reads the
     * same key as a plain string.
     */
    @Expose
    @SerializedName("domain")
    private MarketDomain domain;
    @Expose
    @SerializedName("domain_id")
    private String domainId;
    @Expose
    @SerializedName("domain_name")
    private String domainName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("geo_city")
    private String geoCity;
    @Expose
    @SerializedName("geo_country_code")
    private String geoCountryCode;
    @Expose
    @SerializedName("geo_state")
    private String geoState;
    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("is_brokered")
    private boolean isBrokered;
    @Expose
    @SerializedName("is_discussion_open")
    private Boolean isDiscussionOpen;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("negotiation_buttons")
    private Object negotiationButtons;
    @Expose
    @SerializedName("negotiation_state")
    private String negotiationState;
    @Expose
    @SerializedName("new_activity")
    private boolean newActivity;
    @Expose
    @SerializedName("notes")
    private Object notes;
    @Expose
    @SerializedName("owner_stack")
    private List<OwnerStack> ownerStack;
    @Expose
    @SerializedName("partner")
    private Object partner;
    @Expose
    @SerializedName("partner_id")
    private String partnerId;
    @Expose
    @SerializedName("partner_name")
    private String partnerName;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("portfolio_name")
    private String portfolioName;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("quoted")
    private Double quoted;
    @Expose
    @SerializedName("quoted_expiry")
    private String quotedExpiry;
    @Expose
    @SerializedName("sold_by")
    private Object soldBy;
    @Expose
    @SerializedName("sold_by_broker")
    private Object soldByBroker;
    /**
     * This class only checks whether sold_date is null and never parses its text. Any non-null
     * value, even one that is not a date, marks the inquiry as sold.
     */
    @Expose
    @SerializedName("sold_date")
    private String soldDate;
    @Expose
    @SerializedName("sold_price")
    private Object soldPrice;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("spam")
    private int spam;
    /**
     * This is the raw status from the server; read it through getStatus, which may replace it.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("unread_discussion_count")
    private int unreadDiscussionCount;
    @Expose
    @SerializedName("unsubscribed_email")
    private Object unsubscribedEmail;
    @Expose
    @SerializedName("updated")
    private Date updated;
    @Expose
    @SerializedName("updated_ts")
    private int updatedTs;
    @Expose
    @SerializedName("viewed")
    private String viewed;
    @Expose
    @SerializedName("viewed_ts")
    private int viewedTs;
    @Expose
    @SerializedName("viewer")
    private Viewer viewer;

    public Attributes getAttributes() {
        return this.attributes;
    }

    public Broker getBroker() {
        return this.broker;
    }

    public int getCommissionRate() {
        return this.commissionRate;
    }

    public Boolean getConfidential() {
        return this.confidential;
    }

    public Date getCreated() {
        return this.created;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it must handle null when
     * is_discussion_open was missing.
     */
    public Boolean getDiscussionOpen() {
        return this.isDiscussionOpen;
    }

    public String getDiscussionVirtualType() {
        return this.discussionVirtualType;
    }

    public String getDisplayDomain() {
        return this.displayDomain;
    }

    public MarketDomain getDomain() {
        return this.domain;
    }

    public String getEmail() {
        return this.email;
    }

    public String getGeoCountryCode() {
        return this.geoCountryCode;
    }

    public String getHash() {
        return this.hash;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns "sold" whenever isSold is true and ignores the stored state; otherwise it returns
     * the stored negotiation_state, which may be null.
     */
    public String getNegotiationState() {
        return isSold() ? "sold" : this.negotiationState;
    }

    /**
     * This is a boxed Double and is null when price is absent, so unboxing it without a check
     * throws.
     */
    public Double getPrice() {
        return this.price;
    }

    public Double getQuoted() {
        return this.quoted;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Checks run in order: a sold inquiry yields "sold" before status is read, a null or empty
     * status yields "new", and anything else is returned unchanged. For example, status "open"
     * with no sold date gives "open", and the same status with a sold date set gives "sold".
     */
    public String getStatus() {
        return isSold() ? "sold" : TextUtils.isEmpty(this.status) ? "new" : this.status;
    }

    public Date getUpdated() {
        return this.updated;
    }

    public Viewer getViewer() {
        return this.viewer;
    }

    /**
     * True when the attributes carry ask-lawyer notes; TextUtils.isEmpty treats both null and ""
     * as absent.
     */
    public boolean hasLawyerInformation() {
        return !TextUtils.isEmpty(this.attributes.getAskLawyerNotes());
    }

    public boolean isBrokered() {
        return this.isBrokered;
    }

    /**
     * Sold state is inferred from sold_date alone, not from status or sold_price.
     */
    public boolean isSold() {
        return this.soldDate != null;
    }
}
