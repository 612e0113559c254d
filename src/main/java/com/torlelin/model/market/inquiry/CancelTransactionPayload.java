/*
 * Builds the JSON body for cancelling a transaction: ticket hash, transaction id, quoted amount as
 * an int, and a remove_quoted flag.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.view.custom.CurrencyTextWatcher;

public class CancelTransactionPayload {

    @SerializedName("quoted")
    @Expose
    private int quoted;

    /**
     * Stays false unless setRemoveQuoted is called after construction.
     */
    @SerializedName("remove_quoted")
    @Expose
    private boolean removeQuoted;

    @SerializedName("ticket_hash")
    @Expose
    private String ticketHash;

    @SerializedName("transaction_id")
    @Expose
    private int transactionId;

    /**
     * quoted is already an int here, and this constructor does no conversion.
     */
    public CancelTransactionPayload(String ticketHash, int transactionId, int quoted) {
        this.ticketHash = ticketHash;
        this.transactionId = transactionId;
        this.quoted = quoted;
    }

    public void setRemoveQuoted(boolean removeQuoted) {
        this.removeQuoted = removeQuoted;
    }

    /**
     * Constructor for payload based on sse transaction entry.
     */
    public CancelTransactionPayload(SseTransaction sseTransaction) {
        this.ticketHash = sseTransaction.getTicketHash();
        this.transactionId = sseTransaction.getTransactionId();
        // Payment due becomes the int quoted value through CurrencyTextWatcher.toCents, the same
        // conversion WireTransferDetail uses.
        this.quoted = CurrencyTextWatcher.toCents(sseTransaction.getPaymentDue());
    }
}
