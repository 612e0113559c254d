/*
 * Holds one country's name, codes and dial code, plus two flags, featured and checked. Both flags
 * start false because the constructor does not set them, and both are passed along with the rest
 * when the object is parcelled.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryInfo implements Parcelable {
    private String name;
    private String countryCode;
    private String una3;
    private String num;
    private String dialcode;
    private boolean featured;
    private boolean checked;


    public CountryInfo(String name, String countryCode, String una3, String num, String dialcode) {
        this.name = name;
        this.countryCode = countryCode;
        this.una3 = una3;
        this.num = num;
        this.dialcode = dialcode;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getUna3() {
        return una3;
    }

    public String getDialcode() {
        return dialcode;
    }

    public boolean isFeatured() {
        return featured;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.countryCode);
        dest.writeString(this.una3);
        dest.writeString(this.num);
        dest.writeString(this.dialcode);
        // Each boolean is written as one byte, 1 or 0. checked is written before featured and the
        // constructor reads them in the same order, so reordering only one side would swap the
        // flags.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any byte other than 0 reads as
     * true.
     */
    protected CountryInfo(Parcel in) {
        this.name = in.readString();
        this.countryCode = in.readString();
        this.una3 = in.readString();
        this.num = in.readString();
        this.dialcode = in.readString();
        this.checked = in.readByte() != 0;
        this.featured = in.readByte() != 0;
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel source) {
            return new CountryInfo(source);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };
}
