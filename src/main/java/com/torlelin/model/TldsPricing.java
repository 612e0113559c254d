/*
 * Realm-stored record holding one string of TLD pricing data; Realm needs the empty public
 * constructor to create instances.
 */
package com.torlelin.model;

import io.realm.RealmObject;

public class TldsPricing extends RealmObject {

    private String tldsPricing;

    public TldsPricing() {
    }

    public String getTldsPricing() {
        return tldsPricing;
    }

    public void setTldsPricing(String tldsPricing) {
        this.tldsPricing = tldsPricing;
    }


}
