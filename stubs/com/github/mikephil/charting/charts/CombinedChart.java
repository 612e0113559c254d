// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): a chart that draws line and
// scatter data together.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    private boolean drawBarShadow;
    private boolean highlightFullBarEnabled;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    @Override
    protected boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    /**
     * The flag is stored but nothing in this stub reads it; in MPAndroidChart it makes a tap
     * highlight a whole stacked bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }
}
