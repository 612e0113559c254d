/*
 * Keeps a whole market response in two forms: the user object parsed into MarketUser, and the raw
 * root JSON, so callers can pull other top-level objects by key later.
 */
package com.torlelin.model.market.request;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.model.market.MarketUser;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;

public class MarketGenericResponse {

    private MarketUser user;
    private JsonObject marketResult;

    public MarketGenericResponse(MarketUser user, JsonObject marketResult) {
        this.user = user;
        this.marketResult = marketResult;
    }

    /**
     * The key must map to a JSON object, because getAsJsonObject throws otherwise.
     */
    public JsonObject getMarketResult(String key) {
        return marketResult.get(key).getAsJsonObject();
    }

    public MarketUser getUser() {
        return user;
    }

    public static class CustomDeserializer implements JsonDeserializer<MarketGenericResponse> {

        @Override
        public MarketGenericResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            MarketUser user = TorlelinApi.getGson().fromJson(json.getAsJsonObject().get("user"), MarketUser.class);
            // The root object is kept as is, so it still includes the user entry.
            return new MarketGenericResponse(user, json.getAsJsonObject());
        }
    }
}
