/*
 * Gson mapping of an account billing type record: id, name, description, active flag and audit
 * fields.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBillingType {

    /**
     * Typed Object rather than String, so any JSON value, including null, is accepted.
     */
    @Expose
    @SerializedName("updated_by")
    private Object updatedBy;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("descr")
    private String descr;
    @Expose
    @SerializedName("updated_date")
    private Object updatedDate;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

}
