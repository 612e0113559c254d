/*
 * Stores the domain filter and sort settings as a Realm object so they survive between sessions.
 * Unlike DomainFilter, price is an int and the extensions are kept as one string. It also adds two
 * integer sort choices, one for searching and one for managing. characterLength is stored but has
 * no accessor.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;

public class DomainFilterRealm extends RealmObject {

    @Expose
    private boolean available;
    @Expose
    private boolean premium;
    @Expose
    private int price;
    @Expose
    private int characterLength;
    @Expose
    private String searchExtensions;
    @Expose
    private int searchOrderBy;
    @Expose
    private int manageOrderBy;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DomainFilterRealm() {
    }

    public int getManageOrderBy() {
        return this.manageOrderBy;
    }

    public int getPrice() {
        return price;
    }

    public String getSearchExtensions() {
        return searchExtensions;
    }

    public int getSearchOrderBy() {
        return this.searchOrderBy;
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

    public void setManageOrderBy(int manageOrderBy) {
        this.manageOrderBy = manageOrderBy;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSearchExtensions(String searchExtensions) {
        this.searchExtensions = searchExtensions;
    }

    public void setSearchOrderBy(int searchOrderBy) {
        this.searchOrderBy = searchOrderBy;
    }
}
