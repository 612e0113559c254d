package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A predefined set of DNS records, read from the dns_templates.json asset.
 */
public class DnsTemplate {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("records")
    private List<DnsRecords> records;

    public String getLabel() {
        return label;
    }

    public List<DnsRecords> getDnsRecords() {
        return records;
    }
}
