/*
 * Pairs a display label with a Joda LocalTime for one reminder time choice. Only the time can be
 * replaced after construction.
 */
package com.torlelin.model.market.inquiry;

import org.joda.time.LocalTime;

public class ReminderTime {

    private String label;
    private LocalTime time;

    public ReminderTime(String label, LocalTime time) {
        this.label = label;
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public LocalTime getTime() {
        return time;
    }

    public void setTime(LocalTime time) {
        this.time = time;
    }
}
