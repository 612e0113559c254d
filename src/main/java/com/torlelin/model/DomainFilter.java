/*
 * Holds the user's domain search filters and passes them between Android components as a
 * Parcelable. getFiltersCount derives the number of active filters from the current values, and
 * getExtensionsString joins the chosen extensions with commas. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DomainFilter implements Parcelable {

    @Expose
    private boolean available;
    @Expose
    private boolean premium;
    @Expose
    private double price;
    @Expose
    private int characterLength;
    @Expose
    private ArrayList<Extension> extensions = new ArrayList<>();
    @Expose
    private int filtersCount;

    /**
     * The read order must match writeToParcel exactly: available, premium, price, characterLength,
     * filtersCount, then extensions. Reordering either side misreads every later value.
     */
    protected DomainFilter(Parcel in) {
        available = in.readByte() != 0;
        premium = in.readByte() != 0;
        price = in.readDouble();
        characterLength = in.readInt();
        filtersCount = in.readInt();
        extensions = in.createTypedArrayList(Extension.CREATOR);
    }

    public static final Creator<DomainFilter> CREATOR = new Creator<DomainFilter>() {
        @Override
        public DomainFilter createFromParcel(Parcel in) {
            return new DomainFilter(in);
        }

        @Override
        public DomainFilter[] newArray(int size) {
            return new DomainFilter[size];
        }
    };

    public DomainFilter() {
    }

    public int getCharacterLength() {
        return characterLength;
    }

    public ArrayList<Extension> getExtensions() {
        return extensions;
    }

    /**
     * Joins each Extension's toString() with commas. An empty list gives "".
     */
    public String getExtensionsString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.join(",", extensions));
        return sb.toString();
    }

    /**
     * Recounts from the current values and overwrites the stored field, so a value given to
     * setFiltersCount lasts only until the next call. For example, available true, price 10.5 and
     * two extensions give 3.
     */
    public int getFiltersCount() {
        filtersCount = 0;
        if (available) {
            filtersCount++;
        }
        if (premium) {
            filtersCount++;
        }
        if (characterLength != 0) {
            filtersCount++;
        }
        if (price != 0) {
            filtersCount++;
        }
        if (!extensions.isEmpty()) {
            filtersCount++;
        }
        return filtersCount;
    }

    public double getPrice() {
        return price;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCharacterLength(int characterLength) {
        this.characterLength = characterLength;
    }

    public void setExtensions(ArrayList<Extension> extensions) {
        this.extensions = extensions;
    }

    public void setFiltersCount(int filtersCount) {
        this.filtersCount = filtersCount;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as bytes 1 and 0, which the constructor turns back with != 0.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeDouble(price);
        dest.writeInt(characterLength);
        dest.writeInt(filtersCount);
        dest.writeTypedList(extensions);
    }
}
