/*
 * Gson-mapped market account record holding identity, name, email, type and partner links. Its
 * settings object can also be attached later through setSettings. Only a few fields have getters;
 * the rest are filled from JSON but not read here.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketUser {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("firstname")
    private String firstname;

    @Expose
    @SerializedName("lastname")
    private String lastname;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("hash")
    private String hash;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * partner is an int while partnerId is a string; they come from separate JSON keys and are
     * mapped independently.
     */
    @Expose
    @SerializedName("partner")
    private int partner;

    @Expose
    @SerializedName("disabled")
    private int disabled;

    @Expose
    @SerializedName("superuser")
    private int superuser;

    @Expose
    @SerializedName("updated")
    private String updated;

    @Expose
    @SerializedName("partner_id")
    private String partnerId;

    @Expose
    @SerializedName("updated_ts")
    private int updatedTs;

    @Expose
    @SerializedName("created")
    private Object created;

    @Expose
    @SerializedName("last_autoassigned")
    private Object lastAutoassigned;

    @Expose
    private MarketUserSettings settings;

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public int getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public int getPartner() {
        return partner;
    }

    public MarketUserSettings getSettings() {
        return settings;
    }

    public void setSettings(MarketUserSettings settings) {
        this.settings = settings;
    }
}
