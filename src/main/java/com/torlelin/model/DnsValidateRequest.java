package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks the server to check a new or edited record against the domain's records.
 */
public class DnsValidateRequest {

    @Expose
    @SerializedName("domain")
    private String domain;

    @Expose
    @SerializedName("dns_records")
    private List<DnsRecords> records;

    @Expose
    @SerializedName("record")
    private DnsRecords record;

    public DnsValidateRequest(String domain, List<DnsRecords> records, DnsRecords record) {
        this.domain = domain;
        this.records = records;
        this.record = record;
    }
}
