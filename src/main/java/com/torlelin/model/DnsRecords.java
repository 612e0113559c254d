package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One DNS record of a domain. The values are kept as the text the server sends and the form shows.
 */
public class DnsRecords {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("data")
    private String data;

    @Expose
    @SerializedName("ttl")
    private String ttl;

    @Expose
    @SerializedName("priority")
    private String priority;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("update_policy")
    private String updatePolicy;

    @Expose
    @SerializedName("weight")
    private String weight;

    @Expose
    @SerializedName("target")
    private String target;

    @Expose
    @SerializedName("port")
    private String port;

    public DnsRecords() {
    }

    public DnsRecords(String data, String type, String updatePolicy, String target, String name) {
        this.data = data;
        this.type = type;
        this.updatePolicy = updatePolicy;
        this.target = target;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getTtl() {
        return ttl;
    }

    public String getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatePolicy() {
        return updatePolicy;
    }

    public String getWeight() {
        return weight;
    }

    public String getTarget() {
        return target;
    }

    public String getPort() {
        return port;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }
}
