/*
 * Reads a response whose dns_user member is mapped onto a MarketUser and exposed through a single
 * getter.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DnsUserResponse {
    @Expose
    @SerializedName("dns_user")
    private MarketUser dnsUser;

    public MarketUser getDnsUser() {
        return dnsUser;
    }
}
