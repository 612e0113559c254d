/*
 * Turns a PickerDate into text counting days from today. A null date gives empty text, today or a
 * past date gives the today string, and a future date gives a plural days string.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.market.inquiry.PickerDate;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class PickerDateItem extends ApiViewModel {

    private Context context;
    private PickerDate date;

    public PickerDateItem(Context context, PickerDate date) {
        this.context = context;
        this.date = date;
    }

    public String getDaysText() {
        if (date.getDate() == null) {
            return "";
        }

        // Days are counted from the current local date, and the plural form uses the absolute
        // count. Any result at or below zero is then replaced by the today string. For example, 3
        // days ahead gives the 3-day plural, and 2 days back gives today.
        int days = Days.daysBetween(new LocalDate(), date.getDate()).getDays();
        String daysStringFormat = context.getResources().getQuantityString(R.plurals.numberOfDays, Math.abs(days), Math.abs(days));
        if (days <= 0) {
            daysStringFormat = context.getString(R.string.today);
        }

        return daysStringFormat;
    }

}
