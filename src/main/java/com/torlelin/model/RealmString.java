/*
 * Wraps one String in a RealmObject, so a plain text value can be stored where Realm needs an
 * object type. The no-argument constructor is the form Realm requires, and the one-argument
 * constructor sets the value directly.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    @Expose
    private String value;

    public RealmString() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RealmString(String value) {
        this.value = value;
    }

}
