/*
 * Formats chart numbers, both axis ticks and entry values, through one shared label routine.
 * Magnitudes of a million or more are divided by a million and suffixed M, and magnitudes of a
 * thousand or more are divided by a thousand and suffixed K. The result is printed with at most
 * one decimal.
 */
package com.torlelin.listener;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Chart labels for counts and amounts: whole numbers, with thousands and millions shortened to K
 * and M (1500 reads "1.5K").
 */
public class AxisLabelValueFormatter implements IAxisValueFormatter, IValueFormatter {

    /**
     * "#.#" drops a zero decimal, so 2000 reads "2K" and not "2.0K".
     */
    private final DecimalFormat format = new DecimalFormat("#.#");

    private String label(float value) {
        float abs = Math.abs(value);
        // The absolute value is tested so that negatives shorten too: -2500 reads "-2.5K".
        if (abs >= 1_000_000f) return format.format(value / 1_000_000f) + "M";
        if (abs >= 1_000f) return format.format(value / 1_000f) + "K";
        return format.format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return label(value);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return label(value);
    }
}
