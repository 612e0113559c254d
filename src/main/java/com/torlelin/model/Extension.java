/*
 * Holds a text description and a checked flag, and can be passed between Android components as a
 * Parcel or built from JSON. The parcel writer and the protected Parcel constructor must handle
 * the fields in the same order. The JSON deserializer expects each element to be a bare string.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;

public class Extension implements Parcelable {
    @Expose
    private String description;
    @Expose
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
        // The string goes in first, and the protected constructor reads it first. Reordering
        // either side would shift the byte into the string slot.
        parcel.writeString(description);
        // The boolean is written as a single byte, 1 or 0, because this code stores it with
        // writeByte and not as a boolean.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    protected Extension(Parcel parcel) {
        description = parcel.readString();
        // Any nonzero byte reads back as true.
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

    public static class CustomDeserializer implements JsonDeserializer {
        @Override
        public Extension deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only a primitive string element works here; an object or array makes getAsString
            // throw. isChecked keeps its default of false.
            return new Extension(json.getAsString());
        }
    }
}
