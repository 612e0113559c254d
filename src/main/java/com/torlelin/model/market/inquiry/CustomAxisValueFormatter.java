/*
 * Turns chart x-axis positions into labels. Each position is used as an index into a list of
 * dates, and the date is formatted by a period mode fixed at construction: weekday for weekly, a
 * formatted date for monthly and quarterly, and month for yearly.
 */
package com.torlelin.model.market.inquiry;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.torlelin.manager.AppUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class CustomAxisValueFormatter implements IAxisValueFormatter {
    public static final int PERIOD_MONTH = 1;
    public static final int PERIOD_QUARTER = 2;
    public static final int PERIOD_WEEK = 0;
    public static final int PERIOD_YEAR = 3;
    private Context context;
    private int period;
    private List<Date> values;

    public CustomAxisValueFormatter(Context context, List<Date> list, int period) {
        this.context = context;
        this.values = list;
        this.period = period;
    }

    @Override // com.github.mikephil.charting.formatter.IAxisValueFormatter
    public String getFormattedValue(float value, AxisBase axisBase) {
        // The negated form also rejects NaN, since every comparison with NaN is false. Otherwise a
        // value such as 2.7f is truncated below to index 2.
        if (!(value >= 0.0f && value < this.values.size())) {
            return "";
        }
        Date date = this.values.get((int) value);
        int period = this.period;
        if (period == 0) {
            return new DateTime(date).dayOfWeek().getAsShortText(AppUtils.getLocale(this.context)).toUpperCase();
        }
        if (period != 1 && period != 2) {
            return period == 3 ? new DateTime(date).monthOfYear().getAsShortText(AppUtils.getLocale(this.context)).toUpperCase() : "";
        }
        return AppUtils.formatDateTime(date);
    }
}
