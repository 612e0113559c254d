/*
 * Request body that Gson serializes as {"reg_domains": [...]} from the list given to the
 * constructor. The list reference is stored as given, so later changes to the caller's list show
 * up in the request.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegDomainsRenewRequest {

    @Expose
    @SerializedName("reg_domains")
    private List<String> regDomains;

    public List<String> getRegDomains() {
        return regDomains;
    }

    public void setRegDomains(List<String> regDomains) {
        this.regDomains = regDomains;
    }

    public RegDomainsRenewRequest(List<String> regDomains) {
        this.regDomains = regDomains;
    }
}
