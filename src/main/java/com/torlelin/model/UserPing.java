/*
 * Gson model for a reply that carries only an authenticated flag, which stays false when the key
 * is absent.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPing {

    @Expose
    @SerializedName("authenticated")
    private boolean authenticated;

    public boolean isAuthenticated() {
        return authenticated;
    }

}
