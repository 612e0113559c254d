/*
 * Contact address record used both as a Gson-mapped JSON model and as an Android Parcelable.
 * Beyond the postal fields it carries phone and fax numbers with separate calling codes and
 * extensions, verification, lock and preference flags, a nested VerifiedName, raw JSON extensions
 * and a local selected flag. writeToParcel and the Parcel constructor must write and read fields
 * in exactly the same sequence, and CREATOR links that constructor to the Parcelable framework.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {

    public static final String ADDRESS_ID = "address_id";

    public static final String FIELDS_CONTACTS = "contacts";


    public static final int MULTIPLE_ADDRESS_ID = 51966;

    /**
     * Defaults to -1, which the no-argument, and nine-argument constructors keep; because Gson
     * uses an available no-argument constructor, a JSON object without "id" also yields -1.
     */
    @Expose
    @SerializedName("id")
    private int id = -1;

    @Expose
    @SerializedName("org")
    private String org;

    @Expose
    @SerializedName("verified")
    private boolean verified;

    @Expose
    @SerializedName("cc")
    private String cc;

    @Expose
    @SerializedName("pc")
    private String pc;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("street1")
    private String street1;

    @Expose
    @SerializedName("street2")
    private String street2;

    @Expose
    @SerializedName("street3")
    private String street3;

    @Expose
    @SerializedName("sp")
    private String sp;

    @Expose
    @SerializedName("voice")
    private String voice;

    /**
     * A primitive int, so a missing JSON value reads as 0 rather than null; the same holds for
     * faxCallingCode.
     */
    @Expose
    @SerializedName("voice_calling_code")
    private int voiceCallingCode;

    /**
     * The nested object and verifiedNameId are separate JSON keys; nothing in this class keeps
     * them consistent.
     */
    @Expose
    @SerializedName("verified_name")
    private VerifiedName verifiedName;

    @Expose
    @SerializedName("voice_ext")
    private String voiceExt;

    @Expose
    @SerializedName("fax")
    private String fax;


    @Expose
    @SerializedName("fax_calling_code")
    private int faxCallingCode;

    @Expose
    @SerializedName("fax_ext")
    private String faxExt;

    @Expose
    @SerializedName("disabled")
    private boolean disabled;

    @Expose
    @SerializedName("locked")
    private boolean locked;

    @Expose
    @SerializedName("preferred")
    private boolean preferred;

    @Expose
    @SerializedName("verified_name_id")
    private int verifiedNameId;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("account_id")
    private int accountId;

    /**
     * Stored as the raw string from JSON, not parsed into a date.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("country_id")
    private int countryId;

    /**
     * Held as an untyped JsonElement so extension data of any shape is kept without a model class;
     * it has a getter but no setter and is flattened to JSON text when parcelled.
     */
    @Expose
    @SerializedName("extensions")
    private JsonElement extensions;

    @Expose
    @SerializedName("reg_domains_count")
    private int regDomainsCount;


    /**
     * selected is a custom param not present in API
     */

    private boolean selected;

    public int getAccountId() {
        return accountId;
    }

    public String getCc() {
        return cc;
    }

    public String getCity() {
        return city;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEmail() {
        return email;
    }

    public JsonElement getExtensions() {
        return extensions;
    }

    public String getFax() {
        return fax;
    }

    public int getFaxCallingCode() {
        return faxCallingCode;
    }

    public String getFaxExt() {
        return faxExt;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrg() {
        return org;
    }

    public String getPc() {
        return pc;
    }

    public int getRegDomainsCount() {
        return regDomainsCount;
    }

    public String getSp() {
        return sp;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getStreet3() {
        return street3;
    }

    public VerifiedName getVerifiedName() {
        return verifiedName;
    }

    public int getVerifiedNameId() {
        return verifiedNameId;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceCallingCode() {
        return voiceCallingCode;
    }

    public String getVoiceExt() {
        return voiceExt;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFaxCallingCode(int faxCallingCode) {
        this.faxCallingCode = faxCallingCode;
    }

    public void setFaxExt(String faxExt) {
        this.faxExt = faxExt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setRegDomainsCount(int regDomainsCount) {
        this.regDomainsCount = regDomainsCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setStreet3(String street3) {
        this.street3 = street3;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setVerifiedName(VerifiedName verifiedName) {
        this.verifiedName = verifiedName;
    }

    public void setVerifiedNameId(int verifiedNameId) {
        this.verifiedNameId = verifiedNameId;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceCallingCode(int voiceCallingCode) {
        this.voiceCallingCode = voiceCallingCode;
    }

    public void setVoiceExt(String voiceExt) {
        this.voiceExt = voiceExt;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 29 instance fields in a fixed order that Address(Parcel) reads back one for one;
     * adding, removing or reordering a write without the matching read shifts every later value.
     * Booleans are stored as one byte each, 1 or 0, and verifiedName is written as a nested
     * Parcelable using the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fax);
        dest.writeParcelable(this.verifiedName, flags);
        dest.writeInt(this.accountId);
        dest.writeInt(this.voiceCallingCode);
        dest.writeInt(this.faxCallingCode);
        dest.writeString(this.street1);
        dest.writeString(this.street2);
        dest.writeString(this.street3);
        dest.writeByte(this.preferred ? (byte) 1 : (byte) 0);
        dest.writeString(this.voiceExt);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.regDomainsCount);
        dest.writeInt(this.verifiedNameId);
        dest.writeString(this.org);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.cc);
        dest.writeString(this.city);
        dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.sp);
        dest.writeInt(this.countryId);
        dest.writeString(this.pc);
        dest.writeString(this.faxExt);
        // extensions travels as its JSON text; a null value is written as an empty string, which
        // the reading side passes to JsonParser like any other text.
        dest.writeString(this.extensions != null ? extensions.toString() : "");
        dest.writeString(this.createdDate);
        dest.writeString(this.voice);
        dest.writeString(this.email);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public Address() {
    }

    /**
     * Restores fields in the same order writeToParcel wrote them; verifiedName is read with
     * VerifiedName's class loader, any non-zero byte becomes true, and extensions is parsed again
     * from its stored JSON text.
     */
    protected Address(Parcel in) {
        this.fax = in.readString();
        this.verifiedName = in.readParcelable(VerifiedName.class.getClassLoader());
        this.accountId = in.readInt();
        this.voiceCallingCode = in.readInt();
        this.faxCallingCode = in.readInt();
        this.street1 = in.readString();
        this.street2 = in.readString();
        this.street3 = in.readString();
        this.preferred = in.readByte() != 0;
        this.voiceExt = in.readString();
        this.disabled = in.readByte() != 0;
        this.regDomainsCount = in.readInt();
        this.verifiedNameId = in.readInt();
        this.org = in.readString();
        this.verified = in.readByte() != 0;
        this.id = in.readInt();
        this.cc = in.readString();
        this.city = in.readString();
        this.locked = in.readByte() != 0;
        this.name = in.readString();
        this.sp = in.readString();
        this.countryId = in.readInt();
        this.pc = in.readString();
        this.faxExt = in.readString();
        this.extensions = new JsonParser().parse(in.readString());
        this.createdDate = in.readString();
        this.voice = in.readString();
        this.email = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * Sets only the id; every other field keeps its Java default of null, 0 or false.
     */
    public Address(int addressId) {
        id = addressId;
    }

    /**
     * Parameter names differ from the fields they fill: street goes to street1, country to cc,
     * postalCode to pc and state to sp, while id stays -1 and the remaining fields keep their
     * defaults.
     */
    public Address(String name, String email, String city, String street, String country, String postalCode, String state, int voiceCallingCode, String voice) {
        this.name = name;
        this.email = email;
        this.city = city;
        this.street1 = street;
        this.cc = country;
        this.pc = postalCode;
        this.sp = state;
        this.voiceCallingCode = voiceCallingCode;
        this.voice = voice;
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild Address objects;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

}
