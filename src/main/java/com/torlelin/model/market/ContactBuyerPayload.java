/*
 * Assembles the body sent when contacting a buyer about a ticket: template, mode, email, quoted
 * price, reminder and scheduled response, keyed by the ticket hash given at construction. Two
 * observables for removing an existing reminder or scheduled response travel with it outside the
 * serialized body. Setting either one clears the matching create field, so the payload does not
 * carry both a removal and a new entry of the same kind unless that field is set again afterwards.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.inquiry.EmailRequest;
import com.torlelin.model.market.inquiry.QuotedPrice;
import com.torlelin.model.market.inquiry.ReminderCreate;
import com.torlelin.model.market.inquiry.ScheduledResponse;

import rx.Observable;

public class ContactBuyerPayload {

    @Expose
    @SerializedName("email_template")
    private String emailTemplate;
    @Expose
    private String mode;
    @Expose
    private EmailRequest email;
    @Expose
    private QuotedPrice price;
    @Expose
    @SerializedName("scheduled_reminder")
    private ReminderCreate reminder;
    @Expose
    @SerializedName("scheduled_response")
    private ScheduledResponse scheduledResponse;
    @Expose
    @SerializedName("ticket_hash")
    private String ticketHash;
    private Observable<Boolean> removeReminderObservable;
    private Observable<Boolean> removeScheduledObservable;
    private boolean isBinPriceChecked;

    public ContactBuyerPayload(String ticketHash) {
        this.ticketHash = ticketHash;
    }

    /**
     * With no removal set, returns an observable that emits true once, so callers can chain it
     * unconditionally.
     */
    public Observable<Boolean> getRemoveReminderObservable() {

        return removeReminderObservable == null ? Observable.just(true) : removeReminderObservable;
    }

    public Observable<Boolean> getRemoveScheduledObservable() {

        return removeScheduledObservable == null ? Observable.just(true) : removeScheduledObservable;
    }

    public boolean isBinPriceChecked() {
        return isBinPriceChecked;
    }

    public void setBinPriceChecked(boolean binPriceChecked) {
        isBinPriceChecked = binPriceChecked;
    }

    public EmailRequest getEmail() {
        return email;
    }

    public String getEmailTemplate() {
        return emailTemplate;
    }

    public String getMode() {
        return mode;
    }

    public QuotedPrice getPrice() {
        return price;
    }

    public ReminderCreate getReminder() {
        return reminder;
    }

    public ScheduledResponse getScheduledResponse() {
        return scheduledResponse;
    }

    public void setEmail(EmailRequest email) {
        this.email = email;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPrice(QuotedPrice price) {
        this.price = price;
    }

    public void setReminder(ReminderCreate reminder) {
        this.reminder = reminder;
    }

    /**
     * Clears reminder; calling setReminder afterwards puts one back, so the order of these two
     * calls decides what is sent.
     */
    public void setRemoveReminderObservable(Observable<Boolean> removeReminderObservable) {
        this.removeReminderObservable = removeReminderObservable;
        this.reminder = null;
    }

    /**
     * Same rule as setRemoveReminderObservable, applied to scheduledResponse.
     */
    public void setRemoveScheduledObservable(Observable<Boolean> removeScheduledObservable) {
        this.removeScheduledObservable = removeScheduledObservable;
        this.scheduledResponse = null;
    }

    public void setScheduledResponse(ScheduledResponse scheduledResponse) {
        this.scheduledResponse = scheduledResponse;
    }
}
