/*
 * Holds one participant of a timeline entry as parsed from JSON. Message reads only the id and the
 * display name; the remaining fields, including the nested Profile, have no getters here.
 */
package com.torlelin.model.market.timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageUser {

    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("id")
    @Expose
    private int id;

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    @SerializedName("partner_id")
    @Expose
    private int partnerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("virtual_type")
    @Expose
    private String virtualType;
    @SerializedName("profile")
    @Expose
    private Profile profile;
}
