/*
 * Payment profile payload with three parts: a token object mapped to BaseProfilePayment, a billing
 * address, and a payment type that Gson accepts under payment_type or type. The deserializer reads
 * the type from either key and copies it into the token object as payment_type. It then hands the
 * modified tree to a fresh Gson to build the PaymentProfile.
 */
package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class PaymentProfile {

    @Expose
    @SerializedName("token")
    private BaseProfilePayment profile;

    @Expose
    @SerializedName("billing_address")
    private Address billingAddress;

    /**
     * When reading, Gson accepts either key; when writing, it uses payment_type.
     */
    @Expose
    @SerializedName(value = Payment.PROFILE_PAYMENT_TYPE, alternate = {Payment.PAYMENT_TYPE})
    private String paymentType;

    public PaymentProfile(BaseProfilePayment profile, Address billingAddress, String paymentType) {
        this.profile = profile;
        this.billingAddress = billingAddress;
        this.paymentType = paymentType;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public BaseProfilePayment getProfile() {
        return profile;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProfile(BaseProfilePayment profile) {
        this.profile = profile;
    }

    public static class CustomDeserializer implements JsonDeserializer<PaymentProfile> {

        @Override
        public PaymentProfile deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonStructure = json.getAsJsonObject();
            String type;
            // payment_type wins when both keys are present. If neither exists, get returns null
            // and getAsString throws NullPointerException.
            if (jsonStructure.has(Payment.PROFILE_PAYMENT_TYPE)) {
                type = jsonStructure.get(Payment.PROFILE_PAYMENT_TYPE).getAsString();
            } else {
                type = jsonStructure.get(Payment.PAYMENT_TYPE).getAsString();
            }
            // Writes the type into the token object in place, replacing any payment_type already
            // there, so the token carries its own type when parsed. Without a token the object is
            // parsed unchanged.
            if (jsonStructure.has("token")) {
                JsonObject subTokenNode = jsonStructure.getAsJsonObject("token");
                subTokenNode.addProperty(Payment.PROFILE_PAYMENT_TYPE, type);
            }

            // A new default Gson is used instead of the context, so the call does not re-enter
            // this deserializer for the same type. As a result, adapters registered on the calling
            // Gson are not applied, and @Expose is not required for fields here.
            Gson gson = new Gson();
            return gson.fromJson(jsonStructure, typeOfT);
        }
    }
}
