/*
 * Groups a ticket's inquiry, domain and customer notes into one object built by
 * Ticket.getTicketNotes. Without @SerializedName, Gson uses the field names as JSON keys.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;

public class TicketNotes {

    @Expose
    private Notes inquiry;
    @Expose
    private Notes domain;
    @Expose
    private CustomerNotes customer;

    public TicketNotes(Notes inquiry, Notes domain, CustomerNotes customer) {
        this.inquiry = inquiry;
        this.domain = domain;
        this.customer = customer;

    }

    public CustomerNotes getCustomer() {
        return customer;
    }

    public Notes getDomain() {
        return domain;
    }

    public Notes getInquiry() {
        return inquiry;
    }
}
