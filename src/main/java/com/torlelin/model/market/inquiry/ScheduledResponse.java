/*
 * Holds a scheduled response, made of an expiry date string plus an EmailRequest, serialized by
 * Gson under expiry_date and email.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.ticket.Reminder;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ScheduledResponse {

    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;
    /**
     * Has no SerializedName, so Gson uses the field name email as the JSON key.
     */
    @Expose
    private EmailRequest email;

    public ScheduledResponse(String expiryDate, EmailRequest email) {
        this.expiryDate = expiryDate;
        this.email = email;
    }

    public EmailRequest getEmail() {
        return email;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Formats the reminder's expiry date as UTC ISO-8601 text, as ReminderCreate does. It wraps
     * the reminder's email queue in a new EmailRequest.
     */
    public ScheduledResponse(Reminder ticketReminder) {
        this.expiryDate = new DateTime(ticketReminder.getExpiryDate(), DateTimeZone.UTC).toString();
        this.email = new EmailRequest(ticketReminder.getEmailQueue());
    }
}
