/*
 * Maps a status record from JSON through Gson: a numeric id, name, description, active flag, and
 * creator and updater details with their dates. It declares no methods, and Gson fills its private
 * fields by reflection.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("descr")
    private String descr;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("updated_by")
    private Object updatedBy;
    @Expose
    @SerializedName("updated_date")
    private Object updatedDate;
}
