/*
 * Gson fills every field from the snake_case key named in its annotation, and callers read the
 * values back only through the getters, since the class declares no setters or constructor. A key
 * missing from the JSON leaves its field at zero or null.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One parking statistics sample as read by Gson. The counts are ints; the rates and amounts (cpc,
 * ctr, revenue, rpm, rpu) are floats, since the server sends them with fractions.
 */
public class ParkingStatsSample {

    @Expose
    @SerializedName("age_days")
    private int ageDays;

    @Expose
    @SerializedName("clicks")
    private int clicks;

    @Expose
    @SerializedName("cpc")
    private float cpc;

    @Expose
    @SerializedName("ctr")
    private float ctr;

    /**
     * Declared as Object, so Gson builds whatever JSON shape arrives, such as a map, a list, a
     * number or a string. Callers must check its runtime type before use.
     */
    @Expose
    @SerializedName("inquiries")
    private Object inquiries;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("partner")
    private int partner;

    @Expose
    @SerializedName("partner_id")
    private int partnerId;

    @Expose
    @SerializedName("revenue")
    private float revenue;

    @Expose
    @SerializedName("rpm")
    private float rpm;

    @Expose
    @SerializedName("rpu")
    private float rpu;

    /**
     * Gson parses this with its configured date handling, and a string it cannot parse makes
     * deserialization of the whole sample fail.
     */
    @Expose
    @SerializedName("sample_date")
    private Date sampleDate;

    @Expose
    @SerializedName("sample_date_ts")
    private int sampleDateTs;

    @Expose
    @SerializedName("searches")
    private int searches;

    @Expose
    @SerializedName("visitors")
    private int visitors;

    public int getAgeDays() {
        return ageDays;
    }

    public int getClicks() {
        return clicks;
    }

    public float getCpc() {
        return cpc;
    }

    public float getCtr() {
        return ctr;
    }

    public Object getInquiries() {
        return inquiries;
    }

    public String getName() {
        return name;
    }

    public int getPartner() {
        return partner;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public float getRevenue() {
        return revenue;
    }

    public float getRpm() {
        return rpm;
    }

    public float getRpu() {
        return rpu;
    }

    public Date getSampleDate() {
        return sampleDate;
    }

    public int getSampleDateTs() {
        return sampleDateTs;
    }

    public int getSearches() {
        return searches;
    }

    public int getVisitors() {
        return visitors;
    }
}
