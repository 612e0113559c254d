/*
 * Builds a flat snapshot of one inquiry. The constructor copies contact, price and role fields out
 * of the response's ticket and keeps the already converted message list. It also renders the
 * broker, seller, buyer and manager parties to JSON strings with the shared Gson instance. Nothing
 * is read lazily, so each getter returns what was captured at construction; only name and
 * lastQuoted can change afterwards, through setters.
 */
package com.torlelin.model.market.timeline;

import com.google.gson.annotations.Expose;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.network.TorlelinApi;

import java.util.List;

public class ConversationHistory {
    @Expose
    private String name, email, hash, domain;
    @Expose
    private Double listPrice, quoted, floorPrice, minOffer, buyerOffer, lastQuoted;
    @Expose
    private Boolean isConfidential;
    @Expose
    private boolean isBroker, isBrokered;
    @Expose
    private List<Message> messages;
    @Expose
    private Ticket inquiryTicket;
    @Expose
    private Viewer viewer;
    @Expose
    private InquiryDetailResponse inquiryDetailResponse;
    /**
     * Stay at 0.0 when the response carries no market domain, since they are assigned only inside
     * that null check.
     */
    @Expose
    private double parkingStatsAdt, parkingStatsAmr;
    @Expose
    private String brokerProfile;
    @Expose
    private String managerProfile;
    @Expose
    private String sellerProfile;
    @Expose
    private String buyerProfile;

    /**
     * Expects a response whose ticket and the ticket's domain are both present, because both are
     * dereferenced without a check. The market domain may be absent. The messages list reference
     * is stored as given, so later changes to that list show through getMessages.
     */
    public ConversationHistory(InquiryDetailResponse inquiryDetailResponse, List<Message> messages, String contact) {
        Ticket ticket = inquiryDetailResponse.getTicket();
        this.inquiryDetailResponse = inquiryDetailResponse;
        this.inquiryTicket = ticket;
        this.email = inquiryTicket.getEmail();
        this.name = inquiryTicket.getName();
        this.listPrice = inquiryTicket.getDomain().getListPrice();
        this.messages = messages;
        this.hash = inquiryTicket.getHash();
        this.quoted = inquiryTicket.getQuoted();
        this.floorPrice = inquiryTicket.getFloorPrice();
        this.minOffer = inquiryTicket.getMinOffer();
        // The market domain's floor price overrides the ticket's. A ticket floor of 500.0 with a
        // market floor of 750.0 leaves floorPrice at 750.0, while a null market floor keeps 500.0.
        if (inquiryDetailResponse.getMarketDomain() != null && inquiryDetailResponse.getMarketDomain().getFloorPrice() != null) {
            this.floorPrice = inquiryDetailResponse.getMarketDomain().getFloorPrice();
        }
        this.buyerOffer = inquiryTicket.getPrice();
        this.isBrokered = inquiryTicket.isBrokered();
        this.domain = inquiryTicket.getDisplayDomain();
        this.viewer = inquiryTicket.getViewer();
        // True only when the role AppUtils derives from the ticket is Viewer.BROKER; isBrokered,
        // by contrast, is copied straight from the ticket.
        this.isBroker = AppUtils.getViewerRole(inquiryTicket) == Viewer.BROKER;
        if (inquiryDetailResponse.getMarketDomain() != null) {
            this.parkingStatsAdt = inquiryDetailResponse.getMarketDomain().getParkingStatsAdt();
            this.parkingStatsAmr = inquiryDetailResponse.getMarketDomain().getParkingStatsAmr();
        }
        // A missing confidential flag is stored as false, so isConfidential never returns null
        // here.
        this.isConfidential = inquiryTicket.getConfidential() != null ? inquiryTicket.getConfidential() : false;
        // Profiles are rendered once, with the Gson instance from TorlelinApi. Later changes to
        // the ticket do not change these strings.
        this.brokerProfile = getBrokerProfile(inquiryDetailResponse);
        this.sellerProfile = getSellerProfile(inquiryDetailResponse);
        this.buyerProfile = getBuyerProfile(inquiryDetailResponse, contact);
        this.managerProfile = getManagerProfile(inquiryDetailResponse);
    }

    /**
     * Renders the ticket's broker object to JSON directly, without the domain lookups that the
     * seller and manager profiles need.
     */
    private String getBrokerProfile(InquiryDetailResponse inquiryDetailResponse) {
        return TorlelinApi.getGson().toJson(inquiryDetailResponse.getTicket().getBroker());
    }

    /**
     * Wraps the ticket and the contact string in a ContactBundle and renders that, so this is the
     * only profile that depends on the constructor's contact argument.
     */
    private String getBuyerProfile(InquiryDetailResponse inquiryDetailResponse, String contact) {
        return TorlelinApi.getGson().toJson(new ContactBundle(inquiryDetailResponse.getTicket(), contact));
    }

    /**
     * Returns an empty string rather than JSON when the ticket has no domain or the domain has no
     * manager user, so callers test for emptiness, not null.
     */
    private String getManagerProfile(InquiryDetailResponse inquiryDetailResponse) {
        if (inquiryDetailResponse.getTicket().getDomain() != null && inquiryDetailResponse.getTicket().getDomain().getManagerUser() != null) {
            return TorlelinApi.getGson().toJson(inquiryDetailResponse.getTicket().getDomain().getManagerUser());
        } else return "";
    }

    /**
     * Same empty-string fallback as the manager profile, here keyed on the domain's owner user.
     */
    private String getSellerProfile(InquiryDetailResponse inquiryDetailResponse) {
        if (inquiryDetailResponse.getTicket().getDomain() != null && inquiryDetailResponse.getTicket().getDomain().getOwnerUser() != null) {
            return TorlelinApi.getGson().toJson(inquiryDetailResponse.getTicket().getDomain().getOwnerUser());
        } else return "";
    }

    public Double getBuyerOffer() {
        return buyerOffer;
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

    public InquiryDetailResponse getInquiryDetailResponse() {
        return inquiryDetailResponse;
    }

    public Ticket getInquiryTicket() {
        return inquiryTicket;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getName() {
        return name;
    }

    public double getParkingStatsAdt() {
        return parkingStatsAdt;
    }

    public double getParkingStatsAmr() {
        return parkingStatsAmr;
    }

    public Double getQuoted() {
        return quoted;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public boolean isBroker() {
        return isBroker;
    }

    public boolean isBrokered() {
        return isBrokered;
    }

    public Boolean isConfidential() {
        return isConfidential;
    }

    public void setLastQuoted(Double lastQuoted) {
        this.lastQuoted = lastQuoted;
    }

    /**
     * Replaces only the name taken at construction; the stored ticket keeps its own name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getBrokerProfile() {
        return brokerProfile;
    }

    public String getBuyerProfile() {
        return buyerProfile;
    }

    public String getManagerProfile() {
        return managerProfile;
    }

    public String getSellerProfile() {
        return sellerProfile;
    }
}
