/*
 * Holds one contact record as read from JSON, plus two client-side fields: a display label for its
 * role and an optional replacement address. It is passed between Android components as a
 * Parcelable, writing and reading every field in one fixed order. Contacts builds each Contact
 * from a role-keyed object and sets its label.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contact implements Parcelable{
    public static final int REGISTRANT  = 1;
    public static final int TECH        = 2;
    public static final int ADMIN       = 3;
    public static final int BILLING     = 4;

    @SerializedName("address_id")
    @Expose private int addressId;

    @SerializedName("account_id")
    @Expose private int accountId;

    @SerializedName("reg_create_date")
    @Expose private String regCreateDate;

    @SerializedName("fax")
    @Expose private String fax;

    @SerializedName("contact_id")
    @Expose private String contactId;

    @SerializedName("email")
    @Expose private String email;

    @SerializedName("reg_update_date")
    @Expose private String regUpdateDate;

    @SerializedName("reg_transfer_date")
    @Expose private String regTransferDate;

    @SerializedName("address")
    @Expose private Address address;

    @SerializedName("voice")
    @Expose private String voice;

    @SerializedName("registry_id")
    @Expose private int registryId;

    @SerializedName("id")
    @Expose private int id;

    private Address currentAddress;

    private String typeLabelDescription;

    public Address getAddress() {
        return address;
    }

    /**
     * Returns the JSON address until setCurrentAddress stores a non-null one; passing null brings
     * back that fallback.
     */
    public Address getCurrentAddress() {
        return currentAddress == null ? address : currentAddress;
    }

    public String getTypeLabelDescription() {
        return typeLabelDescription;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCurrentAddress(Address address) {
        this.currentAddress = address;
    }

    public void setTypeLabelDescription(String typeLabelDescription) {
        this.typeLabelDescription = typeLabelDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because Parcel stores values
     * by position. A new field must be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.addressId);
        dest.writeInt(this.accountId);
        dest.writeString(this.regCreateDate);
        dest.writeString(this.fax);
        dest.writeString(this.contactId);
        dest.writeString(this.email);
        dest.writeString(this.regUpdateDate);
        dest.writeString(this.regTransferDate);
        // Address must itself be Parcelable. A null address or currentAddress is written and read
        // back as null.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.currentAddress, flags);
        dest.writeString(this.voice);
        dest.writeInt(this.registryId);
        dest.writeInt(this.id);
        dest.writeString(this.typeLabelDescription);
    }

    /**
     * Every other field keeps its default: 0 for ids and null for strings and addresses.
     */
    public Contact(String typeLabel) {
        this.typeLabelDescription = typeLabel;
    }


    public Contact(String typeLabel, int id) {
        this.id = id;
        this.typeLabelDescription = typeLabel;
    }

    /**
     * The parameter order is current address first, then the JSON address.
     */
    public Contact(Address currentAddress, Address address, String typeLabel) {
        this.address = address;
        this.currentAddress = currentAddress;
        this.typeLabelDescription = typeLabel;
    }

    public Contact() {
    }

    protected Contact(Parcel in) {
        this.addressId = in.readInt();
        this.accountId = in.readInt();
        this.regCreateDate = in.readString();
        this.fax = in.readString();
        this.contactId = in.readString();
        this.email = in.readString();
        this.regUpdateDate = in.readString();
        this.regTransferDate = in.readString();
        // Uses Address's class loader so the nested Parcelable can be found when it is read back.
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.currentAddress = in.readParcelable(Address.class.getClassLoader());
        this.voice = in.readString();
        this.registryId = in.readInt();
        this.id = in.readInt();
        this.typeLabelDescription = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
