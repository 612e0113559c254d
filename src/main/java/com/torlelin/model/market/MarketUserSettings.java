/*
 * Gson-mapped single user setting: an item name with an integer value and update time. Only the
 * value has a getter, so callers must know which item they hold.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketUserSettings {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("item")
    private String item;

    @Expose
    @SerializedName("value")
    private int value;

    @Expose
    @SerializedName("updated")
    private String updated;

    @Expose
    @SerializedName("updated_ts")
    private int updatedTs;

    public int getValue() {
        return value;
    }
}
