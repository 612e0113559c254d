/*
 * Builds the checkout request from a payment profile id, the cart's domains and the
 * registrant-agreement flag. The constructor first copies each domain's selected pricing into its
 * price and term and then clears its pricing list. CustomSerializer then writes the three keys,
 * serializing the domains with a plain Gson and adding each domain's "information" object to its
 * entry.
 */
package com.torlelin.model;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CartCheckout {
    public static final String PAYMENT_PROFILE_ID       = "payment_profile_id";
    public static final String REGISTRANT_AGREEMENT     = "registrant_agreement";
    public static final String CART_ITEMS               = "cart_items";

    @SerializedName(PAYMENT_PROFILE_ID)
    @Expose private int paymentProfileId;

    @SerializedName(CART_ITEMS)
    @Expose private List<Domain> cartItems = new ArrayList<>();

    @SerializedName(REGISTRANT_AGREEMENT)
    @Expose private boolean registrantAgreement;

    /**
     * Keeps the caller's list as given and changes the Domain objects in it through setUpPricing.
     */
    public CartCheckout(int paymentProfileId, List<Domain> cartItems, boolean registrantAgreement) {
        this.paymentProfileId   = paymentProfileId;
        this.cartItems          = cartItems;
        this.registrantAgreement = registrantAgreement;
        setUpPricing();

    }

    /**
     * Each domain needs a non-null pricing list. If several pricings are selected, the last one's
     * price and term win; if none is selected, price and term keep their earlier values. Pricings
     * end up null for any domain that had at least one.
     */
    private void setUpPricing() {
        for (Domain domain : cartItems) {
            for (Pricing pricing: domain.getPricings()) {
                if (pricing.isSelected()) {
                    domain.setPrice(pricing.getPrice());
                    domain.setTermQty(pricing.getTermQty());
                }
                domain.setPricings(null);
            }
        }
    }
    public List<Domain> getCartItems() {
        return cartItems;
    }

    public int getPaymentProfileId() {
        return paymentProfileId;
    }

    public boolean isRegistrantAgreement() {
        return registrantAgreement;
    }


    public static class CustomSerializer implements JsonSerializer<CartCheckout> {
        @Override
        public JsonElement serialize(CartCheckout src, Type typeOfSrc, JsonSerializationContext context) {
            // A plain Gson rather than the app's, so no registered adapters apply and fields are
            // written whether or not they carry @Expose. Fields whose declared type is exactly
            // RealmObject are skipped.
            GsonBuilder gsonBuilder = new GsonBuilder();
            ExclusionStrategy strategy = new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaredClass().equals(RealmObject.class));
                }
                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            };
            gsonBuilder.setExclusionStrategies(strategy);
            gsonBuilder.create();
            Gson gson = gsonBuilder.create();

            JsonObject jsonCheckout = new JsonObject();

            Type type =   new TypeToken<List<Domain>>(){}.getType();
            String jsonList = gson.toJson(src.getCartItems(),type);
            // Going through a string gives a JsonArray whose elements can take the extra
            // "information" key.
            JsonArray array = new JsonParser().parse(jsonList).getAsJsonArray();


            // Matches on the "id" string, which every element must have. Each matching element
            // gets the domain's "information" object, and when ids repeat, the last matching
            // domain's object is the one kept.
            for (Domain domain: src.getCartItems()){
                for(JsonElement jsonElement:array){
                    if(jsonElement.getAsJsonObject().get("id").getAsString().equals(domain.getId())){
                        jsonElement.getAsJsonObject().add("information",domain.getInformationJson().getAsJsonObject("information"));
                    }
                }
            }

            jsonCheckout.addProperty(PAYMENT_PROFILE_ID,src.getPaymentProfileId());
            jsonCheckout.add(CART_ITEMS,array);
            jsonCheckout.addProperty(REGISTRANT_AGREEMENT,src.isRegistrantAgreement());
            return jsonCheckout;
        }
    }
}
