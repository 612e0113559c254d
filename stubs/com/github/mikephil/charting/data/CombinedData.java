// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): line and scatter data drawn
// together on one chart; its data sets are those of both.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private LineData lineData;
    private ScatterData scatterData;

    public CombinedData() {
        super();
    }

    /**
     * The notifyDataChanged called by both setters recomputes only this object's ranges;
     * MPAndroidChart's CombinedData also makes the line and scatter data recompute their own.
     */
    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    @Override
    public List<DataSet<? extends Entry>> getDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (lineData != null) {
            sets.addAll(lineData.getDataSets());
        }
        if (scatterData != null) {
            sets.addAll(scatterData.getDataSets());
        }
        return sets;
    }

    @Override
    public void addDataSet(DataSet<? extends Entry> dataSet) {
        throw new UnsupportedOperationException("Add the set to the LineData or ScatterData of this CombinedData");
    }

    @Override
    public void clearValues() {
        if (lineData != null) {
            lineData.clearValues();
        }
        if (scatterData != null) {
            scatterData.clearValues();
        }
        notifyDataChanged();
    }
}
