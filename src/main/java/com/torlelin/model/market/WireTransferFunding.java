/*
 * Copies the wire-transfer details of a checkout response into an @Expose-annotated object for
 * Gson: the total amount, the first domain's name, the given email and the transaction id.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.torlelin.model.market.checkout.SseCheckoutResponse;

public class WireTransferFunding {
    @Expose
    private Double amount;
    @Expose
    private String domain;
    @Expose
    private String email;
    @Expose
    private int id;

    public WireTransferFunding(SseCheckoutResponse.SseCheckout sseCheckout, String email) {
        this.amount = sseCheckout.getTotalAmount();
        // Only the first domain is kept; an empty domain list makes get(0) throw
        // IndexOutOfBoundsException.
        this.domain = sseCheckout.getDomains().get(0).getName();
        this.email = email;
        this.id = sseCheckout.getTransactionId();
    }

    public Double getAmount() {
        return amount;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }
}
