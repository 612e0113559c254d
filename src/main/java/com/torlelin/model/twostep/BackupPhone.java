/*
 * Holds one backup phone that Gson reads from the JSON keys calling_code, created_date, id and
 * phone. @Expose marks each field for Gson setups that only handle exposed fields. Unlike
 * BackupPhoneRequest, the calling code here is an int, and the creation date stays a raw string.
 */
package com.torlelin.model.twostep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackupPhone {

    @SerializedName("calling_code")
    @Expose
    private int callingCode;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("phone")
    @Expose
    private String phone;

    public int getCallingCode() {
        return callingCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setCallingCode(int callingCode) {
        this.callingCode = callingCode;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
