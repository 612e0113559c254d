package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonParseException;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.l;
import com.google.gson.v.a_2;

import java.lang.reflect.Type;

/**
 * Parcelable list entry pairing a description with a checked flag.
 */
public class Extension implements Parcelable {
    @a_2
    private String description;
    @a_2
    private boolean isChecked;

    public Extension(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the reads in Extension(Parcel): the string first, then the flag
        // byte.
        parcel.writeString(description);
        // Stored as 1 or 0. The reader treats any non-zero byte as true.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    protected Extension(Parcel parcel) {
        description = parcel.readString();
        isChecked = parcel.readByte() != 0;
    }

    public static final Creator<Extension> CREATOR = new Creator<Extension>() {
        @Override
        public Extension createFromParcel(Parcel parcel) {
            return new Extension(parcel);
        }

        @Override
        public Extension[] newArray(int i) {
            return new Extension[i];
        }
    };

    public static class CustomDeserializer implements k_2 {
        @Override
        public Extension deserialize(l json, Type typeOfT, j_2 context) throws JsonParseException {
            // Uses the element's value as the description. isChecked stays false on the new
            // instance.
            return new Extension(json.v());
        }
    }
}
