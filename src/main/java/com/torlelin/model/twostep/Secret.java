package com.torlelin.model.twostep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shared secret of a two-step authenticator being set up.
 */
public class Secret {

    @Expose
    @SerializedName("secret")
    private String secret;

    public String getSecret() {
        return secret;
    }
}
