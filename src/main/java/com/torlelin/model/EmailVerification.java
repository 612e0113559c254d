/*
 * Gson model with one email_verified flag, which stays false when the key is absent.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailVerification {

    @SerializedName("email_verified")
    @Expose
    private boolean emailVerified;

    public boolean isEmailVerified() {
        return emailVerified;
    }
}
