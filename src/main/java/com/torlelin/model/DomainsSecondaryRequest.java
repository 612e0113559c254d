/*
 * Request body that sends the given list of domain names under the JSON key domain_names.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainsSecondaryRequest {

    @SerializedName("domain_names")
    @Expose
    private List<String> domainNames;

    public DomainsSecondaryRequest(List<String> domains) {
        domainNames = domains;
    }
}
