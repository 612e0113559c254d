/*
 * Holds three string lists (nameserver hostnames, registrar names and TLDs) read from the keys
 * nameserver_hostnames, registrar_names and tlds. Each list stays null if its key is missing.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlobalDomainFilterValuesResponse {
    @SerializedName("nameserver_hostnames")
    @Expose
    private List<String> nameserverHostnames;
    @SerializedName("registrar_names")
    @Expose
    private List<String> registrarNames;
    @SerializedName("tlds")
    @Expose
    private List<String> tlds;

    public List<String> getNameserverHostnames() {
        return nameserverHostnames;
    }

    public List<String> getRegistrarNames() {
        return registrarNames;
    }

    public List<String> getTlds() {
        return tlds;
    }
}
