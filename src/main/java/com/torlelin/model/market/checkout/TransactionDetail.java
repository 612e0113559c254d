/*
 * Copies selected values out of an SseTransaction in its constructor and afterwards only returns
 * them. Two of them, transfer type and last payment method, are obtained as text through a
 * Context, so construction needs a live Context.
 */
package com.torlelin.model.market.checkout;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.torlelin.model.market.sse.EventLog;
import com.torlelin.model.market.sse.SseTransaction;

import java.util.Date;
import java.util.List;

/**
 * Payload for Sale Tickets transactions details
 **/
public class TransactionDetail {

    @Expose
    private int transactionId;
    @Expose
    private String status;
    @Expose
    private Date starded;
    @Expose
    private Date lastActivity;
    @Expose
    private String transferType;
    @Expose
    private String salesMethod;
    @Expose
    private Double amountDue;
    @Expose
    private Date dueDate;
    @Expose
    private Double amountPaid;
    @Expose
    private String lastPaymentMethod;
    @Expose
    private List<EventLog> historyList;

    /**
     * sseTransaction must be non-null. Scalar values are snapshotted, so later changes on the
     * transaction are not seen here. The history list is whatever reference getEventLog returns.
     */
    public TransactionDetail(SseTransaction sseTransaction, Context context) {
        this.transactionId = sseTransaction.getTransactionId();
        this.status = sseTransaction.getState();
        this.starded = sseTransaction.getStartedDate();
        this.lastActivity = sseTransaction.getLastActivityDate();
        // Holds the localized transfer text, not a raw code, so it suits display but not
        // comparison against fixed values.
        this.transferType = sseTransaction.getTransferStatusLocalized(context);
        this.amountDue = sseTransaction.getPaymentDue();
        this.dueDate = sseTransaction.getDueDate();
        // amountPaid is taken from the cleared payment amount to date that the transaction
        // reports.
        this.amountPaid = sseTransaction.getPaymentAmountToDateCleared();
        this.lastPaymentMethod = sseTransaction.getPaymentMethod(context);
        this.historyList = sseTransaction.getEventLog();
    }

    public Double getAmountDue() {
        return amountDue;
    }

    public Double getAmountPaid() {
        return amountPaid;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public List<EventLog> getHistoryList() {
        return historyList;
    }

    public Date getLastActivity() {
        return lastActivity;
    }

    public String getLastPaymentMethod() {
        return lastPaymentMethod;
    }

    public String getSalesMethod() {
        return salesMethod;
    }

    public Date getStarded() {
        return starded;
    }

    public String getStatus() {
        return status;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getTransferType() {
        return transferType;
    }
}
