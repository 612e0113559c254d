package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transfer criterion (a status the transfer's domains are in) and how many domains it holds.
 */
public class CriteriaDetail {

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("criteria")
    private String criteria;

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("entity")
    private String entity;

    @Expose
    @SerializedName("qty")
    private int qty;

    @Expose
    @SerializedName("transfer_job_id")
    private int transferJobId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("registrant_transfer_lock_opt_out")
    private boolean registrantTransferLockOptOut;

    public String getCategory() {
        return category;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getDirection() {
        return direction;
    }

    public String getEntity() {
        return entity;
    }

    public int getQty() {
        return qty;
    }

    public int getTransferJobId() {
        return transferJobId;
    }

    public String getType() {
        return type;
    }

    public boolean isRegistrantTransferLockOptOut() {
        return registrantTransferLockOptOut;
    }
}
