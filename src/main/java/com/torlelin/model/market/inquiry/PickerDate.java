package com.torlelin.model.market.inquiry;

import org.joda.time.LocalDate;

/**
 * One entry of a date picker list: its label and the date it stands for.
 */
public class PickerDate {

    private String label;
    private LocalDate date;

    public PickerDate(String label, LocalDate date) {
        this.label = label;
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }
}
