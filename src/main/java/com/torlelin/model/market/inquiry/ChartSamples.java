/*
 * Holds five BarData sets that are passed in together at construction. A date list and a list of
 * ParkingStatsSample are attached afterwards through setters. The class has no Gson annotations
 * and only stores values.
 */
package com.torlelin.model.market.inquiry;

import com.github.mikephil.charting.data.BarData;

import java.util.Date;
import java.util.List;

public class ChartSamples {
    /**
     * The five chart fields are fixed at construction and have no setters.
     */
    private BarData cvs;
    private BarData clickRate;
    private BarData costClick;
    private BarData rpm;
    private BarData revenue;
    /**
     * dates and parkingStatsSamples stay null until their setters run, so readers must handle
     * null. The constructor does not touch them.
     */
    private List<Date> dates;
    private List<ParkingStatsSample> parkingStatsSamples;

    public ChartSamples(BarData cvs, BarData clickRate, BarData costClick, BarData rpm, BarData revenue) {
        this.cvs = cvs;
        this.clickRate = clickRate;
        this.costClick = costClick;
        this.rpm = rpm;
        this.revenue = revenue;
    }

    public BarData getClickRate() {
        return clickRate;
    }

    public BarData getCostClick() {
        return costClick;
    }

    public BarData getCvs() {
        return cvs;
    }

    public List<Date> getDates() {
        return dates;
    }

    public List<ParkingStatsSample> getParkingStatsSamples() {
        return parkingStatsSamples;
    }

    public BarData getRevenue() {
        return revenue;
    }

    public BarData getRpm() {
        return rpm;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
    }

    public void setParkingStatsSamples(List<ParkingStatsSample> parkingStatsSamples) {
        this.parkingStatsSamples = parkingStatsSamples;
    }
}
