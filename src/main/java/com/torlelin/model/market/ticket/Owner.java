/*
 * Describes a user account record as received from JSON. The class declares no methods, so Gson
 * fills its private fields by reflection. created and last_autoassigned are typed Object and hold
 * whatever JSON shape arrives, such as a String, a number or a Map.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Owner {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("created")
    @Expose
    private Object created;
    @SerializedName("partner")
    @Expose
    private int partner;
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    @SerializedName("superuser")
    @Expose
    private int superuser;
    @SerializedName("disabled")
    @Expose
    private int disabled;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("updated_ts")
    @Expose
    private int updatedTs;
    @SerializedName("last_autoassigned")
    @Expose
    private Object lastAutoassigned;
}
