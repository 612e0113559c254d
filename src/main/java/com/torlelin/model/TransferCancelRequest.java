/*
 * Request body holding a status and an entity, both set once by the constructor and written by
 * Gson under the same names.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class TransferCancelRequest {

    @Expose
    @SerializedName("status")
    @Getter
    private String status;

    @Expose
    @SerializedName("entity")
    @Getter
    private String entity;

    public TransferCancelRequest(String status, String entity) {
        this.status = status;
        this.entity = entity;
    }
}
