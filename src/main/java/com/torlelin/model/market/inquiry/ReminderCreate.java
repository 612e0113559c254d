/*
 * Builds the JSON body for creating a reminder, made of a reminder type, a target type and an
 * expiry date sent as a string. The values are either given directly or taken from a ticket
 * Reminder.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.ticket.Reminder;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ReminderCreate {

    /**
     * Kept as preformatted text. The Reminder-based constructor fills it with an ISO-8601 string.
     */
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;

    public ReminderCreate(String type, String target, String expiryDate) {
        this.type = type;
        this.target = target;
        this.expiryDate = expiryDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    @Expose
    @SerializedName("reminder_type")
    private String type;
    @Expose
    @SerializedName("target_type")
    private String target;

    /**
     * Copies type and target from the ticket reminder. It renders the expiry date in UTC, so the
     * sent string does not depend on the device's default time zone.
     */
    public ReminderCreate(Reminder ticketReminder) {
        this.type = ticketReminder.getReminderType();
        this.target = ticketReminder.getTargetType();
        //create DateTime object with UTC timezone and generate an ISO-8601 string
        this.expiryDate = new DateTime(ticketReminder.getExpiryDate(), DateTimeZone.UTC).toString();
    }
}
