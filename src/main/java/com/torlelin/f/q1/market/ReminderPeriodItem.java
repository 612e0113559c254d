/*
 * Wraps a ReminderPeriod for a picker row. It exposes the period's label and its date as a full
 * month name plus a two-digit day, or empty text when the date is null.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.model.market.inquiry.ReminderPeriod;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReminderPeriodItem extends ApiViewModel {

    private ReminderPeriod period;

    public ReminderPeriodItem(Context context, ReminderPeriod period) {
        this.period = period;
    }

    public String getDateText() {
        if (period.getDate() == null) {
            return "";
        }

        // The pattern "MMMM dd" gives, for example, "March 05". The DateTime uses the default time
        // zone, and the formatter uses the default locale.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM dd");
        return new DateTime(period.getDate()).toString(formatter);
    }

    public String getLabel() {
        return period.getLabel();
    }

}
