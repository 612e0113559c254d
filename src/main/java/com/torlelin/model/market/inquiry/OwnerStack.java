/*
 * Holds the broker_id value that Gson maps into brokerId when reading JSON.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnerStack {

    @Expose
    @SerializedName("broker_id")
    private String brokerId;

}
