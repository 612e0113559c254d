// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): scatter series.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {

    public ScatterData() {
        super();
    }
}
