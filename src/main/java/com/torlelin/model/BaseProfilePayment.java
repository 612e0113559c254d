/*
 * Maps payment profiles between JSON and a set of subclasses chosen by a type string. The
 * deserializer reads that string, picks the matching subclass and binds the object with the app's
 * shared Gson. The serializer writes through the same Gson, so subclass fields are included.
 */
package com.torlelin.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;

public class BaseProfilePayment {
    /**
     * These values are matched case-sensitively against the type string that CustomDeserializer
     * reads.
     */
    public static final String TYPE_PAY_PAL          = "paypal";
    public static final String TYPE_CREDIT_CARD      = "creditcard";
    public static final String TYPE_WIRE_TRANSFER    = "wire_transfer";
    public static final String TYPE_ESCROW           = "escrowcom";
    public static final String TYPE_ACCOUNT_BALANCE  = "account_balance";

    @Expose
    public String type;

    public static class CustomSerializer implements JsonSerializer<BaseProfilePayment> {
        @Override
        public JsonElement serialize(BaseProfilePayment src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
            // The app Gson, as the deserializer below, so that a field's registered adapter (a wire
            // transfer's DateTime) writes what it reads back.
            Gson gson = TorlelinApi.getGson();
            // toJsonTree(Object) uses the runtime class of src, so a ProfilePayPal or another
            // subclass is written with its own fields and not just type.
            return gson.toJsonTree(src);
        }
    }

    public static class CustomDeserializer implements JsonDeserializer<BaseProfilePayment>{

        @Override
        public BaseProfilePayment deserialize(JsonElement json,
                                              Type typeOfT,
                                              JsonDeserializationContext context) throws JsonParseException {

            Gson gson = TorlelinApi.getGson();
            JsonObject jsonObject = json.getAsJsonObject();
            Type type;
            String paymentType = null;
            // Takes the type string from Payment.PAYMENT_TYPE. When that key is absent it falls
            // back to an empty string, which lands in the default case.
            if (json.getAsJsonObject().has(Payment.PAYMENT_TYPE)){
                paymentType = json.getAsJsonObject().get(Payment.PAYMENT_TYPE).getAsString();
            }else{
                paymentType = "";
            }
            // When Payment.PROFILE_PAYMENT_TYPE is also present, its value replaces the one read
            // above.
            if (json.getAsJsonObject().has(Payment.PROFILE_PAYMENT_TYPE)){
                paymentType = json.getAsJsonObject().get(Payment.PROFILE_PAYMENT_TYPE).getAsString();
            }

            // Unrecognised values, including the empty string, bind to UnknowProfilePayment, so
            // any other type string still produces an object instead of an error.
            switch (paymentType) {
                case TYPE_PAY_PAL:
                    type = new TypeToken<ProfilePayPal>(){}.getType();
                    break;
                case TYPE_CREDIT_CARD:
                    type = new TypeToken<ProfileCreditCard>(){}.getType();
                    break;
                case TYPE_WIRE_TRANSFER:
                    type = new TypeToken<ProfileWireTransfer>(){}.getType();
                    break;
                case TYPE_ESCROW:
                    type = new TypeToken<ProfileEscrow>(){}.getType();
                    break;
                    case TYPE_ACCOUNT_BALANCE:
                        type = new TypeToken<ProfileAccountBalance>(){}.getType();
                        break;
                default:
                    type = new TypeToken<UnknowProfilePayment>(){}.getType();
            }
            // Binds with the shared Gson instead of context, so that Gson's registered adapters
            // apply to the fields of the chosen subclass.
            return gson.fromJson(jsonObject, type);
        }
    }

}
