/*
 * Immutable pair of a display label and a Joda DateTimeZone, offered as one time zone option for a
 * reminder.
 */
package com.torlelin.model.market.inquiry;

import org.joda.time.DateTimeZone;

public class ReminderTimeZone {

    private String label;
    private DateTimeZone timeZone;

    public ReminderTimeZone(String label, DateTimeZone timeZone) {
        this.label = label;
        this.timeZone = timeZone;
    }

    public String getLabel() {
        return label;
    }

    public DateTimeZone getTimeZone() {
        return timeZone;
    }

}
