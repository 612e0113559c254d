/*
 * Bundles an inquiry with its Ticket and a position index. Domain, offer and quoted price are
 * forwarded to the inquiry.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.torlelin.model.market.ticket.Ticket;

public class BuyerInquirySummary {

    @Expose
    private Ticket ticket;

    @Expose
    private BuyerInquiry inquiry;

    /**
     * Stored as given; nothing here keeps it in step with any list.
     */
    @Expose
    private int position;

    /**
     * Leaves every field at its default, so getDomain, getOffer and getQuoted need an inquiry set
     * before they are called.
     */
    public BuyerInquirySummary() {
    }

    public BuyerInquirySummary(BuyerInquiry inquiry, Ticket ticket, int position) {
        this.inquiry = inquiry;
        this.ticket = ticket;
        this.position = position;
    }

    public String getDomain() {
        return inquiry.getDisplayDomain();
    }

    public BuyerInquiry getInquiry() {
        return inquiry;
    }

    public Double getOffer(){
        return inquiry.getPrice();
    }

    public int getPosition() {
        return position;
    }

    public Double getQuoted(){
        return inquiry.getQuoted();
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setInquiry(BuyerInquiry inquiry) {
        this.inquiry = inquiry;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
