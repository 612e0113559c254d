/*
 * Gson-mapped inquiry ticket that holds buyer contact, pricing, negotiation, domain and note data,
 * and also copies a subset of fields from the inquiry model types. Fields not set by a constructor
 * or by JSON keep Java defaults, so several getters fall back to fixed values. A non-null sold
 * date overrides the stored status and negotiation state. Derived counts and the TicketNotes
 * bundle draw on the ticket's own notes and attributes and on the nested domain's.
 */
package com.torlelin.model.market.ticket;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.inquiry.Attributes;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.inquiry.Inquiry;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.model.market.inquiry.OwnerStack;
import com.torlelin.model.market.inquiry.Viewer;

import java.util.Date;
import java.util.List;

public class Ticket {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("domain_id")
    private String domainId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("partner_id")
    private String partnerId;
    @Expose
    @SerializedName("partner_name")
    private String partnerName;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("hash")
    private String hash;
    @Expose
    @SerializedName("geo_city")
    private String geoCity;
    @Expose
    @SerializedName("geo_state")
    private String geoState;
    @Expose
    @SerializedName("geo_country_code")
    private String geoCountryCode;
    @Expose
    @SerializedName("source")
    private String source;
    /**
     * Parsed by Gson's Date handling, so the date format set on the Gson instance must match the
     * incoming text.
     */
    @Expose
    @SerializedName("created")
    private Date created;
    @Expose
    @SerializedName("created_ts")
    private int createdTs;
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
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("quoted")
    private Double quoted;
    @Expose
    @SerializedName("quoted_expiry")
    private Date quotedExpiry;
    @Expose
    @SerializedName("confidential")
    private Boolean confidential;
    @Expose
    @SerializedName("auth_code")
    private String authCode;
    @Expose
    @SerializedName("commission")
    private Object commission;
    @Expose
    @SerializedName("commission_rate")
    private int commissionRate;
    @Expose
    @SerializedName("sold_price")
    private Object soldPrice;
    @Expose
    @SerializedName("sold_by")
    private Object soldBy;
    /**
     * Drives isSold: any non-null value, even an empty string, marks the ticket as sold.
     */
    @Expose
    @SerializedName("sold_date")
    private String soldDate;
    @Expose
    @SerializedName("autoresponse")
    private int autoresponse;
    @Expose
    @SerializedName("domain_name")
    private String domainName;
    @Expose
    @SerializedName("agreed_price")
    private Double agreedPrice;
    /**
     * Raw value; callers read it through getStatus, which can replace it with "sold" or "new".
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("new_activity")
    private boolean newActivity;
    @Expose
    @SerializedName("unread_discussion_count")
    private int unreadDiscussionCount;
    @Expose
    @SerializedName("negotiation_state")
    private String negotiationState;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("spam")
    private int spam;
    @Expose
    @SerializedName("portfolio_name")
    private String portfolioName;
    @Expose
    @SerializedName("display_domain")
    private String displayDomain;
    @Expose
    @SerializedName("message")
    private Object message;
    @Expose
    @SerializedName("created_by")
    private Object createdBy;
    @Expose
    @SerializedName("sold_by_broker")
    private Object soldByBroker;
    @Expose
    @SerializedName("broker_id")
    private String brokerId;
    @Expose
    @SerializedName("broker")
    private Broker broker;
    @Expose
    @SerializedName("discussion_virtual_type")
    private Object discussionVirtualType;
    @Expose
    @SerializedName("negotiation_buttons")
    private Object negotiationButtons;
    /**
     * Boxed so an absent key stays null; isDiscussionOpen maps that null to false.
     */
    @Expose
    @SerializedName("is_discussion_open")
    private Boolean isDiscussionOpen;
    @Expose
    @SerializedName("highest_offer")
    private Object highestOffer;
    @Expose
    @SerializedName("is_brokered")
    private boolean isBrokered;
    @Expose
    @SerializedName("owner")
    private Owner owner;
    @Expose
    @SerializedName("partner")
    private Partner partner;
    @Expose
    @SerializedName("viewer")
    private Viewer viewer;
    @Expose
    @SerializedName("domain")
    private MarketDomain domain;
    @Expose
    @SerializedName("attributes")
    private Attributes attributes;
    @Expose
    @SerializedName("notes")
    private Notes notes;
    @Expose
    @SerializedName("customer_notes")
    private CustomerNotes customerNotes;
    @Expose
    @SerializedName("unsubscribed_email")
    private UnsubscribedEmail unsubscribedEmail;
    @Expose
    @SerializedName("owner_stack")
    private List<OwnerStack> ownerStack;
    @Expose
    @SerializedName("ticket_reminders")
    private List<Reminder> ticketReminders;


    /**
     * Copies only the listed Inquiry fields; name, email, notes, soldDate and the rest stay null
     * or 0, so getNotesCount can count at most the domain's notes.
     */
    public Ticket(Inquiry inquiry) {
        this.hash = inquiry.getHash();
        this.status = inquiry.getStatus();
        this.negotiationState = inquiry.getNegotiationState();
        this.viewer = inquiry.getViewer();
        this.isBrokered = inquiry.isBrokered();
        this.source = inquiry.getSource();
        this.price = inquiry.getPrice();
        this.quoted = inquiry.getQuoted();
        this.updated = inquiry.getUpdated();
        this.confidential = inquiry.getConfidential();
        this.broker = inquiry.getBroker();
        this.displayDomain = inquiry.getDisplayDomain();
        this.domain = inquiry.getDomain();
    }

    /**
     * No-arg constructor that Gson can use to create the instance before it sets fields from JSON.
     */
    public Ticket() {
    }

    /**
     * Copies fewer fields than the Inquiry constructor: viewer, source, confidential and domain
     * stay null and isBrokered stays false, so getFloorPrice and getMinOffer return null.
     */
    public Ticket(BuyerInquiry buyerInquiry) {
        this.hash = buyerInquiry.getHash();
        this.status = buyerInquiry.getStatus();
        this.negotiationState = buyerInquiry.getNegotiationState();
        this.price = buyerInquiry.getPrice();
        this.quoted = buyerInquiry.getQuoted();
        this.updated = buyerInquiry.getUpdated();
        this.broker = buyerInquiry.getBroker();
        this.displayDomain = buyerInquiry.getDisplayDomain();
    }

    /**
     * Same copy as the Inquiry constructor minus the domain, which stays null, so the domain-based
     * getters and counts see no domain.
     */
    public Ticket(InquiryNoRecursive inquiry) {
        this.hash = inquiry.getHash();
        this.status = inquiry.getStatus();
        this.negotiationState = inquiry.getNegotiationState();
        this.viewer = inquiry.getViewer();
        this.isBrokered = inquiry.isBrokered();
        this.source = inquiry.getSource();
        this.price = inquiry.getPrice();
        this.quoted = inquiry.getQuoted();
        this.updated = inquiry.getUpdated();
        this.confidential = inquiry.getConfidential();
        this.broker = inquiry.getBroker();
        this.displayDomain = inquiry.getDisplayDomain();
    }

    public String getHash() {
        return hash;
    }

    public Date getCreated() {
        return created;
    }

    public String getDisplayDomain() {
        return displayDomain;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public Double getPrice() {
        return price;
    }

    public Double getQuoted() {
        return quoted;
    }

    public String getSource() {
        return source;
    }

    /**
     * Ticket is sold only when soldDate is non-null; soldPrice and soldBy are not consulted.
     */
    public boolean isSold() {
        return soldDate != null;
    }

    /**
     * True if either flag holds, e.g. newActivity false with unreadDiscussionCount 2 gives true.
     */
    public boolean hasUnreadStatus() {
        return newActivity || unreadDiscussionCount > 0;
    }

    /**
     * Sold takes precedence, then an empty value defaults: soldDate set with status "open" returns
     * "sold"; soldDate null with status null or "" returns "new".
     */
    public String getStatus() {
        if (isSold()) {
            return "sold";
        }
        return (TextUtils.isEmpty(status)) ? "new" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike getStatus there is no default here, so an unsold ticket with no negotiation_state
     * returns null.
     */
    public String getNegotiationState() {
        if (isSold()) {
            return "sold";
        }
        return negotiationState;
    }

    public Date getUpdated() {
        return updated;
    }

    public Boolean getConfidential() {
        return confidential;
    }

    public Broker getBroker() {
        return broker;
    }

    public Owner getOwner() {
        return owner;
    }

    public Partner getPartner() {
        return partner;
    }

    public boolean isBrokered() {
        return isBrokered;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns "" rather than null, so callers can use it without a null check, unlike getName or
     * getEmail.
     */
    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public String getGeoCity() {
        return geoCity;
    }

    public String getGeoState() {
        return geoState;
    }

    public String getGeoCountryCode() {
        return TextUtils.isEmpty(geoCountryCode) ? "" : geoCountryCode;
    }

    public String getIp() {
        return ip;
    }

    public MarketDomain getDomain() {
        return domain;
    }

    /**
     * Delegates to the nested domain and returns null when no domain was set, as for tickets built
     * from BuyerInquiry or InquiryNoRecursive.
     */
    public Double getFloorPrice() {
        if (domain != null) {
            return domain.getFloorPrice();
        }
        return null;
    }

    public Double getMinOffer() {
        if (domain != null) {
            return domain.getMinOffer();
        }
        return null;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Notes getNotes() {
        return notes;
    }

    public CustomerNotes getCustomerNotes(){return customerNotes;}

    /**
     * Counts up to three note sources, each at most once. Ticket notes count only with a user and
     * non-empty text, while customer notes and domain notes count whenever present. Example: notes
     * with a user and text "hi", no customer notes and non-null domain notes gives 2.
     */
    public int getNotesCount() {
        int count = 0;

        if (notes != null && notes.getUser() != null && !TextUtils.isEmpty(notes.getText())) {
            count++;
        }
        if (customerNotes != null) {
            count++;
        }
        if (domain != null && domain.getNotes() != null) {
            count++;
        }

        return count;
    }

    /**
     * Result is 0 to 2: one for non-empty lawyer notes in the ticket's attributes and one for
     * those in the domain's attributes, with each null level skipped.
     */
    public int getLegalNotesCount() {
        int count = 0;
        if (attributes != null) {
            if (!TextUtils.isEmpty(attributes.getAskLawyerNotes())) {
                count++;
            }
        }
        if (domain != null) {
            if (domain.getAttributes() != null) {
                if (!TextUtils.isEmpty(domain.getAttributes().getAskLawyerNotes())) {
                    count++;
                }
            }
        }
        return count;
    }

    public UnsubscribedEmail getUnsubscribedEmail() {
        return unsubscribedEmail;
    }

    /**
     * Declared as boxed Boolean but never returns null, since a missing value becomes false.
     */
    public Boolean isDiscussionOpen() {
        return isDiscussionOpen == null ? false : isDiscussionOpen;
    }

    public int getCommissionRate() {
        return commissionRate;
    }

    public List<Reminder> getTicketReminders() {
        return ticketReminders;
    }

    /**
     * Builds a new TicketNotes on every call that holds the same note references; the domain slot
     * is null when no domain is set.
     */
    public TicketNotes getTicketNotes() {
        return new TicketNotes(notes, domain != null ? domain.getNotes() : null, customerNotes);
    }
}
