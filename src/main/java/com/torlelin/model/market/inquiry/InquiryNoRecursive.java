/*
 * Holds an inquiry read from JSON with the same key mapping as Inquiry, but it keeps domain as a
 * plain string and adds the keys owner, quoted_expiry_ts and ticket_reminders. Unlike Inquiry, it
 * returns status and negotiation state exactly as received, with no sold override, so the two
 * classes can report different states for the same data. It derives checks for unread activity and
 * lawyer notes, and it normalizes the country code so it is never null.
 */
package com.torlelin.model.market.inquiry;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.ticket.Reminder;

import java.util.Date;
import java.util.List;

public class InquiryNoRecursive {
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
     * The domain is read as a string here, so JSON that sends an object under this key fails to
     * parse into this field, unlike Inquiry's MarketDomain field.
     */
    @Expose
    @SerializedName("domain")
    private String domain;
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
    @SerializedName("owner")
    private int owner;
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
    @SerializedName("quoted_expiry_ts")
    private int quotedExpiryTs;
    @Expose
    @SerializedName("sold_by")
    private Object soldBy;
    @Expose
    @SerializedName("sold_by_broker")
    private Object soldByBroker;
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
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This stays null rather than empty when the key is absent, so getTicketReminders can return
     * null.
     */
    @Expose
    @SerializedName("ticket_reminders")
    private List<Reminder> ticketReminders;
    /**
     * Together with new_activity, this count decides hasUnreadStatus.
     */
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

    /**
     * Returns a boxed value that may be null. Inquiry stores agreed_price too but offers no getter
     * for it.
     */
    public Double getAgreedPrice() {
        return this.agreedPrice;
    }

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
     * Returns a boxed Boolean that is null when is_discussion_open is absent, so using it in a
     * condition needs a null check.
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

    public String getEmail() {
        return this.email;
    }

    /**
     * Normalizes null and empty to "", so callers always get a non-null string. For example, a
     * missing geo_country_code gives "" here, while Inquiry's getter returns the raw null.
     */
    public String getGeoCountryCode() {
        return TextUtils.isEmpty(this.geoCountryCode) ? "" : this.geoCountryCode;
    }

    public String getHash() {
        return this.hash;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns negotiation_state as received; unlike Inquiry, a set sold_date does not turn it into
     * "sold".
     */
    public String getNegotiationState() {
        return this.negotiationState;
    }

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
     * Returns status as received, so it may be null or empty. Inquiry instead maps those cases to
     * "new" and maps a sold inquiry to "sold".
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Returns the list itself, so changes the caller makes to it are visible in this object.
     */
    public List<Reminder> getTicketReminders() {
        return this.ticketReminders;
    }

    public Date getUpdated() {
        return this.updated;
    }

    public Viewer getViewer() {
        return this.viewer;
    }

    /**
     * Uses the same check as Inquiry: true only when the attributes hold non-empty ask-lawyer
     * notes.
     */
    public boolean hasLawyerInformation() {
        return !TextUtils.isEmpty(this.attributes.getAskLawyerNotes());
    }

    /**
     * Reports unread when the new_activity flag is set or at least one discussion message is
     * unread. For example, new_activity false with unread_discussion_count 2 gives true, and false
     * with 0 gives false.
     */
    public boolean hasUnreadStatus() {
        return this.newActivity || this.unreadDiscussionCount > 0;
    }

    public boolean isBrokered() {
        return this.isBrokered;
    }
}
