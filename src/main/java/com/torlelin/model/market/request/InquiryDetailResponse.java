/*
 * Holds the full detail of one inquiry as Gson fills it: ticket, timeline, SSE transaction,
 * business logic, market domain and the buyer's user id. isSalePending combines the transaction
 * and the ticket to tell whether a sale is underway.
 */
package com.torlelin.model.market.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.inquiry.BusinessLogic;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.model.market.timeline.TimelineItem;

import java.util.List;

public class InquiryDetailResponse {

    /**
     * Primitive int, so a missing key leaves 0.
     */
    @Expose
    @SerializedName("buyer_dnsales_user_id")
    private int buyerDnsalesUserId;
    @Expose
    @SerializedName("timeline")
    private List<TimelineItem> timeline;
    @Expose
    @SerializedName("ticket")
    private Ticket ticket;
    @Expose
    @SerializedName("sse")
    private SseTransaction sse;
    @Expose
    @SerializedName("business_logic")
    private BusinessLogic businessLogic;
    @Expose
    @SerializedName("market_domain")
    private MarketDomain marketDomain;

    public BusinessLogic getBusinessLogic() {
        return businessLogic;
    }

    public int getBuyerDnsalesUserId() {
        return buyerDnsalesUserId;
    }

    public MarketDomain getMarketDomain() {
        return marketDomain;
    }

    public SseTransaction getSse() {
        return sse;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public List<TimelineItem> getTimeline() {
        return timeline;
    }


    /**
     * Returns true only when an SSE transaction is present and the ticket is not yet sold. With
     * sse null the check short-circuits to false without reading the ticket. With sse present and
     * isSold false, the result is true.
     */
    public boolean isSalePending() {
        return !(sse == null || ticket.isSold());
    }


}
