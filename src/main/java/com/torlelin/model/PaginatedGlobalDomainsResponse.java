/*
 * Gson wrapper that unpacks the global_domains member of a response into a GlobalDomains value.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaginatedGlobalDomainsResponse {

    @Expose
    @SerializedName("global_domains")
    private GlobalDomains globalDomains;

    public GlobalDomains getGlobalDomains() {
        return globalDomains;
    }
}
