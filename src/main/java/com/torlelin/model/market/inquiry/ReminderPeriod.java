/*
 * Pairs a display label with a java.util.Date for one reminder period choice. It is built directly
 * or from a PickerDate.
 */
package com.torlelin.model.market.inquiry;

import java.util.Date;

public class ReminderPeriod {

    private String label;
    private Date date;

    public ReminderPeriod(String label, Date date) {
        this.label = label;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Keeps the picker's label as is and converts its date with toDate() into a java.util.Date.
     */
    public ReminderPeriod(PickerDate date) {
        this.label = date.getLabel();
        this.date = date.getDate().toDate();
    }
}
