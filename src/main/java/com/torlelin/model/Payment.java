/*
 * Gson model of a stored payment method: an id, a profile object, a type string and three boxed
 * flags. The key-name constants are shared with the deserializers of PaymentProfile,
 * PaymentResponse and PaymentsResponse. Those deserializers read the top-level type and copy it
 * into the nested profile or token object before Gson builds the profile.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    /**
     * JSON key names used by those deserializers. PROFILE_PAYMENT_TYPE and PAYMENT_TYPE are also
     * the primary and alternate names of PaymentProfile.paymentType.
     */
    public final static String PAYMENT_PROFILE = "profile";
    public final static String PAYMENT_TYPE = "type";
    public final static String PROFILE_PAYMENT_TYPE = "payment_type";

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("profile")
    private BaseProfilePayment profile;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The three flags are boxed, so they stay null when the key is absent, unlike a primitive that
     * would read as false.
     */
    @Expose
    @SerializedName("is_chargeable")
    private Boolean isChargeable;

    @Expose
    @SerializedName("is_primary")
    private Boolean isPrimary;

    @Expose
    @SerializedName("is_payable")
    private Boolean isPayable;

    /**
     * New payments start as not primary and payable. id and isChargeable stay null until a setter
     * runs or a response fills them.
     */
    public Payment(BaseProfilePayment profile, String type) {
        this.profile = profile;
        this.type = type;
        isPrimary = false;
        isPayable = true;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsChargeable() {
        return isChargeable;
    }

    public Boolean getIsPayable() {
        return isPayable;
    }

    public Boolean getIsPrimary() {
        return isPrimary;
    }

    public BaseProfilePayment getProfile() {
        return profile;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsChargeable(Boolean chargeable) {
        isChargeable = chargeable;
    }

    public void setIsPayable(Boolean payable) {
        isPayable = payable;
    }

    public void setIsPrimary(Boolean primary) {
        isPrimary = primary;
    }

    public void setProfile(BaseProfilePayment profile) {
        this.profile = profile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
