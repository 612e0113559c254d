/*
 * Carries contact details nested in a message user's JSON. The company and qqHandle fields are
 * typed Object, so any JSON value is accepted there, and no field has a getter.
 */
package com.torlelin.model.market.timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("company")
    @Expose
    private Object company;
    @SerializedName("is_dns")
    @Expose
    private boolean isDns;
    @SerializedName("is_manager")
    @Expose
    private boolean isManager;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("qq_handle")
    @Expose
    private Object qqHandle;
    @SerializedName("skype_handle")
    @Expose
    private String skypeHandle;
    @SerializedName("title")
    @Expose
    private String title;

}
