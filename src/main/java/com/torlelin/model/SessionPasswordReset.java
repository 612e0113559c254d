/*
 * Request body for a password change, carrying the new password, its confirmation and the current
 * password. Without @SerializedName, the JSON keys follow the field names under Gson's naming
 * policy.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;

public class SessionPasswordReset {

    @Expose
    private String password;

    @Expose
    private String password_confirm;

    @Expose
    private String password_current;

    public SessionPasswordReset(String password, String password_confirm, String password_current) {
        this.password = password;
        this.password_confirm = password_confirm;
        this.password_current = password_current;
    }
}
