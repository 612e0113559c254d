/*
 * Request body holding an operation name and a list of domains, set once by the constructor. It
 * has no getters, so its values are read only when Gson serializes it.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferPricingRequest {
    @Expose
    @SerializedName("operation")
    private String operation;
    @Expose
    @SerializedName("domains")
    private List<String> domains;

    public TransferPricingRequest(String oper, List<String> domains) {
        this.operation = oper;
        this.domains = domains;
    }
}
