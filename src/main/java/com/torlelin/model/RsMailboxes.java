/*
 * Describes one mailbox: name, display name, size and current usage are read by Gson, and the
 * domain and password are set on the client.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RsMailboxes {

    @Expose
    @SerializedName("currentUsage")
    private int currentUsage;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    @Expose
    private String domain;
    @Expose
    @SerializedName("name")
    private String name;
    private String pwd;
    @Expose
    @SerializedName("size")
    private int size;

    public int getCurrentUsage() {
        return currentUsage;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }

    public int getSize() {
        return size;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
