/*
 * Gson model whose "transfer_domains" member is a plain list of strings, null when the member is
 * absent.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class TransferListDomainsResponse {

    @Getter
    @Expose
    @SerializedName("transfer_domains")
    private List<String> transferDomains;
}
