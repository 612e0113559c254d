/*
 * Labels a chart axis by treating each axis value as an index into the PriceHistory list and
 * printing that entry's creation date.
 */
package com.torlelin.model.market.inquiry;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PriceHistoryCustomAxisValueFormatter implements IAxisValueFormatter {

    private Context context;
    private  List<PriceHistory> values;

    public PriceHistoryCustomAxisValueFormatter(Context context, List<PriceHistory> values){
        this.context = context;
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is cast down to an index, so 2.7 labels entry 2. With three entries, 3.0 or
        // any negative value gives an empty label. The pattern MMM dd prints an abbreviated month
        // name in the default locale followed by a two-digit day.
        if (value >= 0 && value < values.size()) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM dd");
            return new DateTime(values.get((int) value).getCreated()).toString(formatter);
        }else{
            return "";
        }
    }

}
