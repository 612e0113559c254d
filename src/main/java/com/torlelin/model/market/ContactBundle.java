/*
 * Gathers into one flat object the details of a contact in a domain sale conversation: identity,
 * prices, location, unsubscribe state and the latest discussion message not sent by the current
 * user. Each constructor copies from a different source (an inquiry, a ticket, a conversation
 * history or an inquiry detail response), so which fields are filled depends on the constructor
 * used. Unfilled object fields stay null, name and email start empty, and type starts at 2.
 * Setters let callers adjust values after construction, and virtualType mirrors contactType
 * wherever a contact type is given.
 */
package com.torlelin.model.market;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.model.market.inquiry.Inquiry;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.ticket.Reminder;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.model.market.timeline.ConversationHistory;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.model.market.timeline.TimelineItem;

import java.util.List;

public class ContactBundle {
    /**
     * Values for contactType and virtualType; getContactName resolves a name only for broker and
     * owner, and buyer or manager fall through to an empty string.
     */
    public static final String
            CONTACT_BUYER = "buyer",
            CONTACT_SELLER = "owner",
            CONTACT_MANAGER = "manager",
    CONTACT_BROKER = "broker";

    @Expose
    private String hash;
    @Expose
    private Double quoted;
    @Expose
    private Double listPrice;
    @Expose
    private Double offer;
    /**
     * name and email start empty rather than null, so a bundle from the no-argument constructor
     * has non-null strings; a constructor that copies a null from its source overwrites this.
     */
    @Expose
    private String name = "";
    @Expose
    private String email = "";
    @Expose
    private String domain;
    @Expose
    private String city;
    @Expose
    private String state;
    @Expose
    private Double minOffer;
    @Expose
    private String buyerAvatar;
    @Expose
    private Message lastMessage;
    /**
     * Defaults to 2; no constructor changes it, only setType does.
     */
    @Expose
    private int type = 2;
    @Expose
    private Double floorPrice;
    @Expose
    private String sourceIssue;
    @Expose
    private String ip;
    @Expose
    private String phone;
    @Expose
    private String countryCode;
    @Expose
    private String timeZone;
    @Expose
    private String skype;
    @Expose
    private String contactType;
    @Expose
    private double parkingStatsAdt;
    @Expose
    private double parkingStatsAmr;
    @Expose
    private int viewer;
    @Expose
    private boolean showOnlySendMessageTab;
    @Expose
    private boolean isUnsubscribedEmail;
    @Expose
    private String virtualType;

    /**
     * Set only by the ticket-with-messages constructor and by setLoadExtra; both hasExtraData and
     * getLoadExtra read it back.
     */
    @Expose
    private boolean loadExtra;

    @Expose
    private Reminder reminder;

    @Expose
    private Reminder scheduledResponse;

    /**
     * Leaves every field at its default so that callers or Gson can fill it.
     */
    public ContactBundle() {
    }

    /**
     * Copies identity and prices from an Inquiry; list price, minimum offer and floor price are
     * read only when the inquiry has a domain object, and otherwise stay null.
     */
    public ContactBundle(Inquiry inquiry) {
        hash = inquiry.getHash();
        quoted = inquiry.getQuoted();
        offer = inquiry.getPrice();
        name = inquiry.getName();
        email = inquiry.getEmail();
        domain = inquiry.getDisplayDomain();
        if (inquiry.getDomain() != null) {
            listPrice = inquiry.getDomain().getListPrice();
            minOffer = inquiry.getDomain().getMinOffer();
            floorPrice = inquiry.getDomain().getFloorPrice();
        }
    }

    /**
     * Same as the Inquiry constructor without the domain-based prices, which stay null here.
     */
    public ContactBundle(InquiryNoRecursive inquiry) {
        hash = inquiry.getHash();
        quoted = inquiry.getQuoted();
        offer = inquiry.getPrice();
        name = inquiry.getName();
        email = inquiry.getEmail();
        domain = inquiry.getDisplayDomain();
    }

    /**
     * Fills the fullest set of contact details from a Ticket, including IP, phone, geo data, time
     * zone and unsubscribe state; ticket.getPhone() must be non-null because replaceAll is called
     * on it directly.
     */
    public ContactBundle(Ticket ticket) {
        hash = ticket.getHash();
        // Gives the same value as getQuoted(); the cast makes both branches Double, so a null
        // quote stays null instead of being unboxed.
        quoted = ticket.getQuoted() == null ? (Double) null : ticket.getQuoted();
        offer = ticket.getPrice();
        if (ticket.getDomain() != null) {
            listPrice = ticket.getDomain().getListPrice();
            minOffer = ticket.getDomain().getMinOffer();
            floorPrice = ticket.getDomain().getFloorPrice() == null ? (Double) null : ticket.getDomain().getFloorPrice();
        }
        name = ticket.getName();
        email = ticket.getEmail();
        domain = ticket.getDisplayDomain();
        ip = ticket.getIp();
        // Keeps only digits, so a value like "+1 (555) 010-0000" becomes "15550100000", and one
        // with no digits becomes empty.
        String aux = ticket.getPhone().replaceAll("[^0-9]", "");
        phone = TextUtils.isEmpty(aux) ? "0" : aux; // falls back to "0" when the phone has no digits
        countryCode = ticket.getGeoCountryCode();
        city = ticket.getGeoCity();
        state = ticket.getGeoState();
        // A ticket without attributes gets an empty time zone rather than null.
        timeZone = ticket.getAttributes() != null ? ticket.getAttributes().getClientTz() : "";
        // Unsubscribed state means an unsubscribe record is present; when there is none,
        // sourceIssue becomes an empty string.
        isUnsubscribedEmail = ticket.getUnsubscribedEmail() != null;
        sourceIssue = ticket.getUnsubscribedEmail() != null ? ticket.getUnsubscribedEmail().getSource() : "";
    }

    /**
     * Does the same as the single-argument Ticket constructor and also stores the avatar; apart
     * from that, the assignments differ only in order.
     */
    public ContactBundle(Ticket ticket, String buyerAvatar) {
        hash = ticket.getHash();
        quoted = ticket.getQuoted();
        offer = ticket.getPrice();
        if (ticket.getDomain() != null) {
            listPrice = ticket.getDomain().getListPrice();
            minOffer = ticket.getDomain().getMinOffer();
            floorPrice = ticket.getDomain().getFloorPrice();
        }
        name = ticket.getName();
        email = ticket.getEmail();
        domain = ticket.getDisplayDomain();
        this.buyerAvatar = buyerAvatar;
        ip = ticket.getIp();
        String aux = ticket.getPhone().replaceAll("[^0-9]", "");
        phone = TextUtils.isEmpty(aux) ? "0" : aux; // falls back to "0" when the phone has no digits
        city = ticket.getGeoCity();
        state = ticket.getGeoState();
        timeZone = ticket.getAttributes() != null ? ticket.getAttributes().getClientTz() : "";
        countryCode = ticket.getGeoCountryCode();
        isUnsubscribedEmail = ticket.getUnsubscribedEmail() != null;
        sourceIssue = ticket.getUnsubscribedEmail() != null ? ticket.getUnsubscribedEmail().getSource() : "";
    }

    /**
     * Builds from a conversation history. Prices come straight from the history rather than from a
     * domain object, and the last message is picked from the history's messages, which must be
     * non-null.
     */
    public ContactBundle(ConversationHistory conversationHistory, String contactType) {
        hash = conversationHistory.getHash();
        floorPrice = conversationHistory.getFloorPrice();
        quoted = conversationHistory.getQuoted();
        offer = conversationHistory.getBuyerOffer();
        listPrice = conversationHistory.getListPrice();
        name = conversationHistory.getName();
        email = conversationHistory.getEmail();
        domain = conversationHistory.getDomain();
        lastMessage = getLastMessageWithBroker(conversationHistory.getMessages());
        parkingStatsAdt = conversationHistory.getParkingStatsAdt();
        parkingStatsAmr = conversationHistory.getParkingStatsAmr();
        this.contactType = contactType;
        // virtualType mirrors contactType here and in every other constructor that takes a contact
        // type.
        this.virtualType = contactType;
    }

    /**
     * Builds from an inquiry detail response; its ticket and market domain must both be non-null
     * because both are dereferenced, and the name is resolved from contactType through
     * getContactName.
     */
    public ContactBundle(InquiryDetailResponse inquiryDetailResponse, List<Message> messages, String contactType) {
        Ticket ticket = inquiryDetailResponse.getTicket();

        hash = ticket.getHash();
        quoted = ticket.getQuoted();
        offer = ticket.getPrice();

        if (ticket.getDomain() != null) {
            listPrice = ticket.getDomain().getListPrice();
            minOffer = ticket.getDomain().getMinOffer();
            floorPrice = ticket.getDomain().getFloorPrice();
        }

        lastMessage = getLastMessageWithBroker(messages);
        name = getContactName(ticket, contactType);
        email = ticket.getEmail();
        domain = ticket.getDisplayDomain();
        city = ticket.getGeoCity();
        state = ticket.getGeoState();
        this.contactType = contactType;
        this.virtualType = contactType;
        parkingStatsAdt = inquiryDetailResponse.getMarketDomain().getParkingStatsAdt();
        parkingStatsAmr = inquiryDetailResponse.getMarketDomain().getParkingStatsAmr();
    }

    /**
     * Like the conversation-history constructor, but name and email come from the given broker
     * instead of from the history.
     */
    public ContactBundle(ConversationHistory conversationHistory, Broker otherPartyBroker, String contactType) {
        hash = conversationHistory.getHash();
        floorPrice = conversationHistory.getFloorPrice();
        quoted = conversationHistory.getQuoted();
        offer = conversationHistory.getBuyerOffer();
        listPrice = conversationHistory.getListPrice();
        name = otherPartyBroker.getAlias();
        email = otherPartyBroker.getEmail();
        domain = conversationHistory.getDomain();
        lastMessage = getLastMessageWithBroker(conversationHistory.getMessages());
        parkingStatsAdt = conversationHistory.getParkingStatsAdt();
        parkingStatsAmr = conversationHistory.getParkingStatsAmr();
        this.contactType = contactType;
        this.virtualType = contactType;
    }

    /**
     * Builds from a ticket with a separate message list. The name is always the ticket broker's
     * alias whatever contactType is, so the ticket must have a broker; loadExtraData is stored for
     * hasExtraData.
     */
    public ContactBundle(Ticket ticket, List<Message> messages, String contactType, boolean loadExtraData) {
        hash = ticket.getHash();
        quoted = ticket.getQuoted();
        offer = ticket.getPrice();
        loadExtra = loadExtraData;

        if (ticket.getDomain() != null) {
            listPrice = ticket.getDomain().getListPrice();
            minOffer = ticket.getDomain().getMinOffer();
            floorPrice = ticket.getDomain().getFloorPrice();
        }

        lastMessage = getLastMessageWithBroker(messages);
        name = ticket.getBroker().getAlias();
        email = ticket.getEmail();
        domain = ticket.getDisplayDomain();
        city = ticket.getGeoCity();
        state = ticket.getGeoState();
        this.contactType = contactType;
        this.virtualType = contactType;
    }


    /**
     * A broker type gives the ticket broker's alias, and an owner type gives the domain owner's
     * alias, or an empty string when there is no owner; any other type gives an empty string.
     * contactType must be non-null, because a switch on a null string throws NullPointerException.
     */
    private String getContactName(Ticket ticket, String contactType) {
        switch (contactType) {
            case CONTACT_BROKER:
                return ticket.getBroker().getAlias();
            case CONTACT_SELLER:
                return getSellerProfile(ticket) != null ? getSellerProfile(ticket).getAlias() : "";
        }

        return "";
    }

    // Returns the first discussion message not sent by the current user.
    private Message getLastMessageWithBroker(List<Message> messages) {
        // Requires SessionManager to hold a market user; its id marks the messages to skip.
        int brokerId = SessionManager.getInstance().getMarketUser().getId();
        // Null entries are skipped, and the first match in list order is returned, so whether it
        // is the most recent depends on how the caller orders the messages; returns null when
        // nothing matches or the list is empty.
        for (Message msg : messages) {
            if(msg != null)
                if (TimelineItem.DISCUSSION_MESSAGE.equalsIgnoreCase(msg.getVirtualType())) {
                    // Example: with current user id 7, a discussion message from sender 7 is
                    // skipped, and the next one from sender 12 is returned.
                    if (msg.getSenderId() != brokerId) {
                        return msg;
                    }
                }
        }
        return null;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public String getCity() {
        return city;
    }

    public String getContactType() {
        return contactType;
    }

    public String getCountryCode() {

        return countryCode;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public String getHash() {
        return hash;
    }

    public String getIp() {
        return ip;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public Double getMinOffer() {
        return minOffer;
    }

    public String getName() {
        return name;
    }

    public Double getOffer() {
        return offer;
    }

    public double getParkingStatsAdt() {
        return parkingStatsAdt;
    }

    public double getParkingStatsAmr() {
        return parkingStatsAmr;
    }

    public String getPhone() {
        return phone;
    }

    public Double getQuoted() {
        return quoted;
    }

    public String getSkype() {
        return skype;
    }

    public String getSourceIssue() {
        return sourceIssue;
    }

    public String getState() {
        return state;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getType() {
        return type;
    }

    public int getViewer() {
        return viewer;
    }

    /**
     * Returns the same value as getLoadExtra.
     */
    public boolean hasExtraData() {
        return loadExtra;
    }

    /**
     * Returns the domain owner only when both the domain and its owner are present, and null
     * otherwise.
     */
    private Broker getSellerProfile(Ticket ticket) {

        if (ticket.getDomain() != null && ticket.getDomain().getOwnerUser() != null) {
            return ticket.getDomain().getOwnerUser();
        }
        return null;
    }

    public boolean isShowOnlySendMessageTab() {
        return showOnlySendMessageTab;
    }

    public boolean isUnsubscribedEmail() {
        return isUnsubscribedEmail;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps virtualType in step with contactType; setVirtualType changes only virtualType, so the
     * two can diverge.
     */
    public void setContactType(String contactType) {
        this.contactType = contactType;
        this.virtualType = contactType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFloorPrice(Double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setListPrice(Double listPrice) {
        this.listPrice = listPrice;
    }

    public boolean getLoadExtra() {
        return loadExtra;
    }

    public void setLoadExtra(boolean loadExtra) {
        this.loadExtra = loadExtra;
    }

    public void setMinOffer(Double minOffer) {
        this.minOffer = minOffer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkingStatsAdt(double parkingStatsAdt) {
        this.parkingStatsAdt = parkingStatsAdt;
    }

    public void setParkingStatsAmr(double parkingStatsAmr) {
        this.parkingStatsAmr = parkingStatsAmr;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShowOnlySendMessageTab(boolean showOnlySendMessageTab) {
        this.showOnlySendMessageTab = showOnlySendMessageTab;
    }

    public void setSourceIssue(String sourceIssue) {
        this.sourceIssue = sourceIssue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnsubscribedEmail(boolean unsubscribedEmail) {
        isUnsubscribedEmail = unsubscribedEmail;
    }

    public void setViewer(int viewer) {
        this.viewer = viewer;
    }

    public String getVirtualType() {

        return virtualType;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public Reminder getScheduledResponse() {
        return scheduledResponse;
    }

    public void setReminder(Reminder reminder) {

        this.reminder = reminder;
    }

    public void setScheduledResponse(Reminder scheduledResponse) {
        this.scheduledResponse = scheduledResponse;
    }

    public void setVirtualType(String virtualType) {
        this.virtualType = virtualType;
    }
}
