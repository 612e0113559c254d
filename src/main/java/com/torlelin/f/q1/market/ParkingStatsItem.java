/*
 * Formats one ParkingStatsSample into a three-column row whose contents depend on the metric type
 * given at construction. getVisitors, getSecondMetric and getMainMetric ask formatMetric for
 * columns 1, 2 and 3. formatMetric picks a helper by type, and each helper returns a value for the
 * columns it covers and an empty string for the rest. The date is read in UTC and shown as month
 * and year for the monthly period, and as month, day and year for any other period.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.inquiry.ParkingStatsSample;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ParkingStatsItem extends ApiViewModel {

    private String period;
    private int type;
    private ParkingStatsSample sample;

    public ParkingStatsItem(Context context, ParkingStatsSample sample, int type, String period) {
        this.sample = sample;
        this.type = type;
        this.period = period;
    }

    /**
     * Columns 1 and 3 both show visitors, and column 2 shows clicks, so this type fills all three
     * columns.
     */
    private String formatVisitorsOrClicks(int col) {
        switch (col) {
            case 1:
                return String.valueOf(sample.getVisitors());
            case 2:
                return String.valueOf(sample.getClicks());
            case 3:
                return String.valueOf(sample.getVisitors());
            default:
                return "";
        }
    }

    private String formatCtr(int col) {
        switch (col) {
            case 3:
                return String.valueOf(sample.getCtr());
            default:
                return "";
        }
    }

    private String formatCpcOrRpu(int col) {
        switch (col) {
            case 2:
                return String.valueOf(sample.getCpc());
            case 3:
                return String.valueOf(sample.getRpu());
            default:
                return "";
        }
    }

    private String formatRevenue(int col) {
        switch (col) {
            case 3:
                return String.valueOf(sample.getRevenue());
            default:
                return "";
        }
    }

    private String formatRpm(int col) {
        switch (col) {
            case 3:
                return String.valueOf(sample.getRpm());
            default:
                return "";
        }
    }

    // type picks the metric group, col the column within the row
    private String formatMetric(int col) {
        // Type 3 routes to the RPM helper and type 4 to the revenue helper. An unknown type blanks
        // every column. For example, type 2 gives "" in column 1, CPC in column 2 and RPU in
        // column 3, while types 1, 3 and 4 fill column 3 only.
        switch (type) {
            case 0:
                return formatVisitorsOrClicks(col);
            case 1:
                return formatCtr(col);
            case 2:
                return formatCpcOrRpu(col);
            case 3:
                return formatRpm(col);
            case 4:
                return formatRevenue(col);
            default:
                return "";
        }
    }

    public String getVisitors() {
        return formatMetric(1);
    }

    public String getSecondMetric() {
        return formatMetric(2);
    }

    public String getMainMetric() {
        return formatMetric(3);
    }

    public String getSampleDateText() {
        // The literal is the receiver of the call, so a null period does not throw. It simply
        // fails the match and takes the month-day-year branch.
        if ("parking_stats_month".equalsIgnoreCase(period)) {
             return new DateTime(sample.getSampleDate(),
                     DateTimeZone.UTC)
                    .toString(
                            AppUtils.getMonthYearFormatter());
        } else {
            return new DateTime(
                    sample.getSampleDate(),
                    DateTimeZone.UTC).
                    toString(
                            AppUtils.getMonthDayYearFormatter());
        }
    }
    
}
