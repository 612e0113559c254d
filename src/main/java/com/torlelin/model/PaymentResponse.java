/*
 * Wraps a single payment parsed from a response object whose top level has type and profile
 * members. Before parsing, the deserializer copies the top-level type string into the profile
 * object under the key type. The context then parses the whole modified object as a Payment.
 */
package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PaymentResponse {

    private Payment payment;

    /**
     * Package-private, so instances come from the deserializer or code in this package.
     */
    PaymentResponse(Payment payment) {
        this.payment = payment;
    }

    public Payment getPayment() {
        return payment;
    }

    public static class CustomDeserializer implements JsonDeserializer<PaymentResponse> {

        @Override
        public PaymentResponse deserialize(JsonElement json,  Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonStructure =  json.getAsJsonObject();
            // Force the proper profile type.
            JsonObject subNode = jsonStructure.get(Payment.PAYMENT_PROFILE).getAsJsonObject();
            // Throws NullPointerException if profile or type is missing. JsonObject.add replaces
            // any type key already inside profile; for example, a top-level type of "card" makes
            // profile.type "card".
            subNode.add(Payment.PAYMENT_TYPE, new JsonPrimitive(jsonStructure.get(Payment.PAYMENT_TYPE).getAsString()));

            Type paymentType = new TypeToken<Payment>() {}.getType();
            // Parsing goes through the context, so adapters registered on the calling Gson apply
            // to Payment and its fields.
            return new PaymentResponse(context.deserialize(jsonStructure, paymentType));
        }
    }
}
