/*
 * Formats one event log entry as a relative time and a description whose localized event type is
 * set in medium weight.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.sse.EventLog;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;

public class EventLogViewModel extends ApiViewModel {
    private Context context;
    private EventLog eventLog;

    public EventLogViewModel(Context context, EventLog log) {
        this.context = context;
        this.eventLog = log;
    }

    public String getEventTime() {
        DateTime entryDate = new DateTime(eventLog.getEventDate());
        DateTime now = new DateTime();
        // The age is measured from the current time on each call, so the text changes as time
        // passes.
        return AppUtils.getRelativeTime(now.getMillis(), entryDate.getMillis());
    }

    public CharSequence getEventDescription() {
        SpannableString boldPart = AppUtils.createMediumSpannable(context, eventLog.getEventTypeLocalized(context));

        // Empty or missing notes leave only the bold type. Otherwise the result reads as the type,
        // then " - ", then the notes.
        if (TextUtils.isEmpty(eventLog.getNotes())) {
            return boldPart;
        }

        return TextUtils.concat(boldPart, " - ", eventLog.getNotes());
    }
}
