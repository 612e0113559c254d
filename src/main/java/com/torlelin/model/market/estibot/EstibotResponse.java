package com.torlelin.model.market.estibot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EstibotResponse {

    @Expose
    private List<EstibotPrice> estibotPrices;

    public EstibotResponse(List<EstibotPrice> estibotPrices) {
        this.estibotPrices = estibotPrices;
    }

    public List<EstibotPrice> getEstibotPrices() {
        return estibotPrices;
    }

    /**
     * Estibot returns many default null object. Only the one that has content will be deserialized,
     * then create an estibot price object with proper domain name property.
     */
    public static class CustomDeserializer implements JsonDeserializer<EstibotResponse> {

        /**
         * The top-level element must be a JSON object; getAsJsonObject throws otherwise. Every key
         * yields one entry, in the object's key order.
         */
        @Override
        public EstibotResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
            List<EstibotPrice> estibotPriceList = new ArrayList<>();
            for (Map.Entry<String, JsonElement> jsonElement : entries) {
                EstibotPrice priceData = new EstibotPrice();
                // The identity check works because Gson represents JSON null with the
                // JsonNull.INSTANCE singleton. A null value keeps the empty EstibotPrice created
                // above.
                if (jsonElement.getValue() != JsonNull.INSTANCE) {
                    // Parses with the shared TorlelinApi Gson and its settings, not with the
                    // given context.
                    priceData = TorlelinApi.getGson().fromJson(jsonElement.getValue(), EstibotPrice.class);
                }
                // Runs after parsing, so the key replaces any domain value inside the entry.
                priceData.setDomain(jsonElement.getKey());
                estibotPriceList.add(priceData);
            }
            // An empty object gives an empty list, never null.
            return new EstibotResponse(estibotPriceList);
        }
    }
}
