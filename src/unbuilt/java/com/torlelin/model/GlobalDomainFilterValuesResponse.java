package com.torlelin.model;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

import java.util.List;

/**
 * No list is initialized here, so each getter may return null and callers should check before
 * iterating.
 */
public class GlobalDomainFilterValuesResponse {
    @c_2("nameserver_hostnames")
    @a_2
    private List<String> nameserverHostnames;
    @c_2("registrar_names")
    @a_2
    private List<String> registrarNames;
    @c_2("tlds")
    @a_2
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
