/*
 * Request body that pairs one JsonObject of changes, serialized as it stands, with the list of
 * registered domain ids sent under "reg_domain_ids".
 */
package com.torlelin.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkRegDomainsChange {


    @SerializedName("changes")
    @Expose private JsonObject changes;

    @SerializedName("reg_domain_ids")
    @Expose private List<String> regDomainIds;

    public BulkRegDomainsChange(JsonObject changes, List<String> regDomainIds) {
        this.changes = changes;
        this.regDomainIds = regDomainIds;
    }
}
