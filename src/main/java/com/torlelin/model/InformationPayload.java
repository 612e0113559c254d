/*
 * Builds a request body with two parts: an optional extensions object parsed from a JSON string,
 * and a shared object that wraps the given contacts under the key contacts.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationPayload {
    @Expose
    @SerializedName("extensions")
    private JsonObject extensions;

    @Expose
    @SerializedName("shared")
    private JsonObject shared;

    public InformationPayload(String extensionJsonString, JsonObject contactsJson) {
        // A null or empty string leaves extensions null. Any other string must parse to a JSON
        // object, or the constructor throws.
        if (!TextUtils.isEmpty(extensionJsonString)){
            extensions = new JsonParser().parse(extensionJsonString).getAsJsonObject();
        }
        shared = new JsonObject();
        shared.add("contacts", contactsJson);
    }
}
