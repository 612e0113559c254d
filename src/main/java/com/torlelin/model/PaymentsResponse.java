/*
 * Payment list parsed from a response whose payment_profile member is an array, with the payments
 * array at index 1. For each payment, the deserializer copies its top-level type into its profile
 * object. The context then parses the modified array as List<Payment>.
 */
package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaymentsResponse {

    /**
     * Starts as an empty list, so getPayments is non-null on a fresh instance; setPayments can
     * still replace it with null.
     */
    @Expose
    private List<Payment> payments = new ArrayList<>();

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public static class CustomDeserializer implements JsonDeserializer<PaymentsResponse> {

        @Override
        public PaymentsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonStructure = json.getAsJsonObject();
            // Get array of payments.
            JsonArray parentNode = jsonStructure.get("payment_profile").getAsJsonArray();
            // Index 0 is not read. Fewer than two elements, or a missing payment_profile key,
            // makes this step throw.
            JsonArray paymentsNode = parentNode.get(1).getAsJsonArray();
            for (int i = 0; i < paymentsNode.size(); ++i) {
                JsonObject node = paymentsNode.get(i).getAsJsonObject();
                // Each element must be an object with a profile object and a type string, or the
                // getAs calls throw. The profile is changed in place, and any type key already in
                // it is overwritten.
                JsonObject profileNode = paymentsNode.get(i).getAsJsonObject().get(Payment.PAYMENT_PROFILE).getAsJsonObject();
                profileNode.add(Payment.PAYMENT_TYPE, new JsonPrimitive(node.get(Payment.PAYMENT_TYPE).getAsString()));
            }

            Type paymentListType = new TypeToken<List<Payment>>() {}.getType();
            PaymentsResponse paymentsResponse = new PaymentsResponse();
            // The array parsed here is the one just modified, so every profile object carries its
            // payment's type when Gson builds it.
            paymentsResponse.setPayments(context.deserialize(paymentsNode, paymentListType));
            return paymentsResponse;
        }
    }
}
