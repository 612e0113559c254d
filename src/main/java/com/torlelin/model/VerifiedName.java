/*
 * Gson-mapped record of a name verification, also Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor move the nine fields in one fixed order.
 * Booleans travel as single bytes and the two ids as ints. CREATOR is the hook Android uses to
 * rebuild an instance or an array of them.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifiedName implements Parcelable {

    @Expose
    @SerializedName("verified_date")
    private String verifiedDate;

    @Expose
    @SerializedName("verified")
    private boolean verified;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("verified_from_ip")
    private String verifiedFromIp;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("new_record")
    private boolean newRecord;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("account_id")
    private int accountId;

    public int getAccountId() {
        return accountId;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getVerifiedDate() {
        return verifiedDate;
    }

    public String getVerifiedFromIp() {
        return verifiedFromIp;
    }

    public boolean isNewRecord() {
        return newRecord;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setVerifiedDate(String verifiedDate) {
        this.verifiedDate = verifiedDate;
    }

    public void setVerifiedFromIp(String verifiedFromIp) {
        this.verifiedFromIp = verifiedFromIp;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor read for read. Adding or moving a
        // field on one side only shifts every later value.
        dest.writeString(this.verifiedDate);
        // Booleans are written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.verifiedFromIp);
        dest.writeString(this.token);
        dest.writeByte(this.newRecord ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeInt(this.accountId);
    }

    /**
     * No-arg constructor used by Gson and by callers; fields keep Java defaults until set.
     */
    public VerifiedName() {
    }

    protected VerifiedName(Parcel in) {
        this.verifiedDate = in.readString();
        // Any non-zero byte reads back as true.
        this.verified = in.readByte() != 0;
        this.name = in.readString();
        this.email = in.readString();
        this.verifiedFromIp = in.readString();
        this.token = in.readString();
        this.newRecord = in.readByte() != 0;
        this.id = in.readInt();
        this.accountId = in.readInt();
    }

    /**
     * Android finds this public static field by its name, CREATOR, when unparcelling. newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<VerifiedName> CREATOR = new Parcelable.Creator<VerifiedName>() {
        @Override
        public VerifiedName createFromParcel(Parcel source) {
            return new VerifiedName(source);
        }

        @Override
        public VerifiedName[] newArray(int size) {
            return new VerifiedName[size];
        }
    };
}
