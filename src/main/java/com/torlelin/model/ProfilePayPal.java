/*
 * Describes a PayPal payment option filled by Gson. The constructor tags it TYPE_PAY_PAL.
 * payerstatus is only read from JSON and has no accessor here.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfilePayPal extends BaseProfilePayment {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("payerstatus")
    private String payerstatus;


    public ProfilePayPal() {
        this.type = TYPE_PAY_PAL;
    }

    public String getEmail() {
        // Returns "" in place of null, so callers can show or compare the value without a null
        // check.
        if (email == null)
            return "";

        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
