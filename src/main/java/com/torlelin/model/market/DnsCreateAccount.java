/*
 * Request body for creating a DNS account, written by Gson under snake_case names; only the email
 * can be read back, and with no setters the numeric ids stay 0 unless deserialization fills them.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DnsCreateAccount {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("partner_id")
    private int partnerId;
    @Expose
    @SerializedName("initial_portfolio_id")
    private int initialPortfolioId;
    @Expose
    @SerializedName("initial_user_id")
    private int initialUserId;

    public DnsCreateAccount() {
    }

    public String getEmail() {
        return email;
    }
}
