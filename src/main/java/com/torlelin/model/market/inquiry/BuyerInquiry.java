/*
 * Models one buyer inquiry as parsed from JSON and derives its state from a few fields. A non-null
 * sold date marks it sold and overrides every other state. A present sse transaction marks a sale
 * as pending. Quoted or buy-now prices, together with attributes, decide whether checkout or edits
 * are possible. Once the inquiry is sold, getStatus and getNegotiationState report "sold" instead
 * of the stored strings.
 */
package com.torlelin.model.market.inquiry;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.sse.SseTransaction;

import java.util.Date;

public class BuyerInquiry {

    @SerializedName("agreed_price")
    @Expose
    private Object agreedPrice;
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("auth_code")
    @Expose
    private String authCode;
    @SerializedName("broker")
    @Expose
    private Broker broker;
    @SerializedName("buy_now_price")
    @Expose
    private Double buyNowPrice;
    @SerializedName("created")
    @Expose
    private Date created;
    @SerializedName("created_ts")
    @Expose
    private Integer createdTs;
    @SerializedName("display_domain")
    @Expose
    private String displayDomain;
    @SerializedName("domain_name")
    @Expose
    private String domainName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("folder")
    @Expose
    private String folder;
    @SerializedName("hash")
    @Expose
    private String hash; //ticket hash
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("negotiation_state")
    @Expose
    private String negotiationState;
    @SerializedName("new_activity")
    @Expose
    private Boolean newActivity;
    @SerializedName("owner")
    @Expose
    private Integer owner;
    @SerializedName("owner_id")
    @Expose
    private String ownerId;
    @SerializedName("partner")
    @Expose
    private Integer partner;
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("quoted")
    @Expose
    private Double quoted;
    /**
     * Non-null means sold, and isSold relies only on this field.
     */
    @SerializedName("sold_date")
    @Expose
    private Date soldDate;
    /**
     * The presence of this object alone, not its contents, makes isSalePending true while the
     * inquiry is unsold.
     */
    @SerializedName("sse")
    @Expose
    private SseTransaction sseTransaction;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ticket_domain")
    @Expose
    private String ticketDomain;
    @SerializedName("unread_discussion_count")
    @Expose
    private int unreadDiscussionCount;
    @SerializedName("updated")
    @Expose
    private Date updated;
    @SerializedName("viewed")
    @Expose
    private Date viewed;

    public Attributes getAttributes() {
        return attributes;
    }

    public Broker getBroker() {
        return broker;
    }

    public Double getBuyNowPrice() {
        return buyNowPrice;
    }

    public String getDisplayDomain() {
        return displayDomain;
    }

    /**
     * @return Ticket hash
     */
    public String getHash() {
        return hash;
    }

    public String getNegotiationState() {
        if (isSold()) return "sold";
        return negotiationState;
    }

    public Double getPrice() {
        return price;
    }

    public Double getQuoted() {
        return quoted;
    }

    /**
     * The order is: sold first, then an empty or null status becomes "new", otherwise the stored
     * status.
     */
    public String getStatus() {
        if (isSold()) return "sold";
        return TextUtils.isEmpty(status) ? "new" : status;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * Dereferences attributes directly, so attributes must be present. Returns true only for
     * non-empty notes.
     */
    public boolean hasLawyerInformation(){
        return !TextUtils.isEmpty(attributes.getAskLawyerNotes());
    }


    /**
     * newActivity is unboxed, so it must be non-null here. Example: false with 2 unread gives
     * true.
     */
    public boolean hasUnreadStatus(){
        return (newActivity || unreadDiscussionCount > 0);
    }

    /**
     * Example: buy-now 500 and quoted 400 gives true. Quoted 400 with no buy-now price, or both at
     * 500, gives false.
     */
    public boolean isBinDiscounted(){
        return quoted != null && isBuyItNow() && buyNowPrice>quoted;
    }

    /**
     * Verifies if a purchase was already started from this inquiry and it is not sold yet.
     */
    public boolean isBuyInquiryPurchaseStarted(){
        // Uses the sale_pending attribute, unlike isSalePending here, which gets its answer from
        // the sse object. attributes must be present.
        return attributes.isSalePending() && !isSold();
    }

    public boolean isBuyItNow(){
        return buyNowPrice != null;
    }

    /**
     * Checkout is available when a buyer was offered a price for the purchase
     */
    public boolean isCheckoutAvailable () {
        // Example: quoted 300, no sse, unsold, and attributes present with hide-history false
        // gives true. The same inquiry with an sse object gives false.
        return (quoted != null || isBuyItNow()) && !isSalePending() && !isSold() &&
                attributes!=null && !attributes.isHideHistory();
    }

    /**
     * Actions about the current transaction can be performed
     * @return either sale is pending or there is a quote
     */
    public boolean isCheckoutReady (){
        // A pending sale therefore stays ready even though isCheckoutAvailable turns false once
        // the sale is pending.
        return isCheckoutAvailable() || isSalePending();
    }

    public boolean isEditable(){
        return !isSalePending() && !isSold() && !isPriceFirm();
    }

    /**
     * Null-safe on attributes: missing attributes, or any price type other than "hard", count as
     * not firm.
     */
    public boolean isPriceFirm(){
        return attributes!= null && "hard".equalsIgnoreCase(attributes.getQuotePriceType());
    }


    /**
     * Sold wins: an inquiry with sse data but a sold date is not pending.
     */
    public boolean isSalePending(){
        return sseTransaction != null && !isSold();
    }

    public boolean isSold(){
        return soldDate != null;
    }
}
