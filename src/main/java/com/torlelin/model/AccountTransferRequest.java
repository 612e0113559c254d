/*
 * Request body carrying a login and password, the domain names and the registrant transfer-lock
 * opt-out flag, all fixed at construction. It has no getters, so it is only serialized; extensions
 * is optional and stays null unless setExtensions is called afterwards.
 */
package com.torlelin.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountTransferRequest {

    @SerializedName("registrant_transfer_lock_opt_out")
    @Expose
    private boolean registrantTransferLockOptOut;

    @SerializedName("login")
    @Expose
    private String login;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("domain_names")
    @Expose
    private List<String> domainNames;

    @SerializedName("extensions")
    @Expose
    private JsonObject extensions;

    public AccountTransferRequest(String login, String password, List<String> domainNames,
                                  boolean registrantTransferLockOptOut) {
        this.login = login;
        this.password = password;
        this.domainNames = domainNames;
        this.registrantTransferLockOptOut = registrantTransferLockOptOut;
    }

    public void setExtensions(JsonObject extensions) {
        this.extensions = extensions;
    }

}
