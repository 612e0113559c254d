/*
 * Wraps a ReminderTimeZone so a picker row can bind its label, which getLabel returns as is.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.model.market.inquiry.ReminderTimeZone;
import com.torlelin.viewmodel.ApiViewModel;

public class ReminderTimeZoneItem extends ApiViewModel {

    private ReminderTimeZone timeZone;

    public ReminderTimeZoneItem(Context context, ReminderTimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public String getLabel() {
        return timeZone.getLabel();
    }

}
