/*
 * Request body that carries validated domain results plus a flag for automatic name-server setup,
 * sent as auto_configure_ns; when Gson is built to require @Expose, only these two fields are
 * written.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDomainsMarketPayload {

    @Expose
    private List<ValidateDomainsResponse.ValidateDomainResult> domains;

    @Expose
    @SerializedName("auto_configure_ns")
    private boolean autoConfigureNameServers;

    public AddDomainsMarketPayload(List<ValidateDomainsResponse.ValidateDomainResult> domains, boolean autoConfigureNameServers) {
        this.domains = domains;
        this.autoConfigureNameServers = autoConfigureNameServers;
    }
}
