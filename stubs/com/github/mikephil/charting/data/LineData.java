// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): line series.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }
}
