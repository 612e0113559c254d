/*
 * Wraps a ReminderTime for a picker row. It exposes the label and the time text, whose format
 * follows the device's 24-hour setting.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.text.format.DateFormat;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.inquiry.ReminderTime;
import com.torlelin.viewmodel.ApiViewModel;

public class ReminderTimeItem extends ApiViewModel {

    private Context context;
    private ReminderTime time;

    public ReminderTimeItem(Context context, ReminderTime time) {
        this.context = context;
        this.time = time;
    }

    public String getLabel() {
        return time.getLabel();
    }

    public String getTimeText() {
        // A null time gives an empty string instead of a formatted value.
        if (time.getTime() == null) {
            return "";
        }
        // With 24-hour format on, 14:30 shows as "14:30". Otherwise it shows as "02:30 PM", with
        // the AM/PM marker taken from the app locale.
        String format = DateFormat.is24HourFormat(context) ?
                "HH:mm" :
                "hh:mm a";
        return time.getTime().toString(format, AppUtils.getLocale(context));
    }

}
