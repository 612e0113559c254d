/*
 * Pairs a CombinedData chart dataset with a PriceHistory list and keeps both references exactly as
 * passed in, without copying. Both getters return those same objects, so a change made through one
 * holder is seen by every holder.
 */
package com.torlelin.model.market.inquiry;

import com.github.mikephil.charting.data.CombinedData;

import java.util.List;

public class PriceHistoryChart {

    private CombinedData combinedData;
    private List<PriceHistory> prices;

    public PriceHistoryChart(CombinedData combinedData, List<PriceHistory> prices) {
        this.combinedData = combinedData;
        this.prices = prices;
    }

    public CombinedData getCombinedData() {
        return combinedData;
    }

    public List<PriceHistory> getPrices() {
        return prices;
    }
}
