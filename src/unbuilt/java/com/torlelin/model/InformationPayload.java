package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.n;
import com.google.gson.o;
import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

public class InformationPayload {
    @a_2
    @c_2("extensions")
    private n extensions;

    @a_2
    @c_2("shared")
    private n shared;

    public InformationPayload(String extensionJsonString, n contactsJson) {
        // A null or empty string leaves extensions unset. shared is always built and holds
        // contactsJson under "contacts".
        if (!TextUtils.isEmpty(extensionJsonString)){
            extensions = new o().a(extensionJsonString).s();
        }
        shared = new n();
        shared.E("contacts", contactsJson);
    }
}
