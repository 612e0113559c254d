/*
 * Holds the broker details parsed from an inquiry's broker object. It only stores values and
 * returns some of them.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Broker {

    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Parsed as a String even if the value looks numeric; Gson turns a JSON number here into its
     * text form.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("is_dns")
    @Expose
    private Boolean isDns;
    @SerializedName("is_manager")
    @Expose
    private Boolean isManager;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("profile_name")
    @Expose
    private String profileName;
    @SerializedName("profile_qq")
    @Expose
    private String profileQq;
    @SerializedName("profile_skype")
    @Expose
    private String profileSkype;
    @SerializedName("profile_title")
    @Expose
    private String profileTitle;

    public String getAlias() {
        return alias;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed is_manager value, so it is null when the key is missing and must be
     * checked before use as a boolean.
     */
    public Boolean getManager() {
        return isManager;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProfileSkype() {
        return profileSkype;
    }

    public String getProfileTitle() {
        return profileTitle;
    }
}
