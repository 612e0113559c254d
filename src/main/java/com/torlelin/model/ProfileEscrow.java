/*
 * Describes an escrow payment option with a single email taken from JSON. Both constructors set
 * the inherited type to TYPE_ESCROW, and the email constructor lets code build an entry without
 * parsing.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileEscrow extends BaseProfilePayment {

    @Expose
    @SerializedName("email")
    private String email;

    public ProfileEscrow() {
        this.type = TYPE_ESCROW;
    }

    public String getEmail() {
        return email;
    }

    public ProfileEscrow(String email) {
        this.type = TYPE_ESCROW;
        this.email = email;
    }

}
