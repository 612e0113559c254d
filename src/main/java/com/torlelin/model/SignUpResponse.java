/*
 * Result of a sign-up call as parsed by Gson: the login name, and whether a market was also
 * created, which stays false when market_created is missing.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("market_created")
    @Expose
    private boolean marketCreated;

    public String getLogin() {
        return login;
    }

    public boolean isMarketCreated() {
        return marketCreated;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMarketCreated(boolean marketCreated) {
        this.marketCreated = marketCreated;
    }
}
