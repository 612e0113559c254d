package com.torlelin.model.market.ticket;

import com.google.gson.v.a_2;

/**
 * Groups the three note sources. Any of them may be null, and references are stored without
 * copying.
 */
public class TicketNotes {

    @a_2
    private Notes inquiry;
    @a_2
    private Notes domain;
    @a_2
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
