/*
 * Request body holding a calling code and a phone number, which Gson writes under the keys
 * calling_code and phone. The calling code is a String here, while BackupPhone reads it back as an
 * int.
 */
package com.torlelin.model.twostep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackupPhoneRequest {

    @SerializedName("calling_code")
    @Expose
    private String callingCode;
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Both values are stored exactly as given, with no checking or trimming.
     */
    public BackupPhoneRequest(String callingCode, String phone) {
        this.callingCode = callingCode;
        this.phone = phone;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
