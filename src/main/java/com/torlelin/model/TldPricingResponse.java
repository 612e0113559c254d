package com.torlelin.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Has no Gson annotations; it is meant to be built through CustomDeserializer.
 */
public class TldPricingResponse {

    private List<Tld> tlds;

    public TldPricingResponse(List<Tld> tlds) {
        this.tlds = tlds;
    }

    public List<Tld> getTlds() {
        return tlds;
    }


    /**
     * The reply is a JSON object keyed by TLD. {"com":{...},"net":{...}} becomes two Tld entries
     * tagged "com" and "net", in entry order. Input that is not an object makes getAsJsonObject
     * throw.
     */
    public static class CustomDeserializer implements JsonDeserializer<TldPricingResponse> {

        @Override
        public TldPricingResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            List<Tld> tlds = new ArrayList<>();

            for (Map.Entry<String, JsonElement> tld : json.getAsJsonObject().entrySet()) {
                // Parses with the shared TorlelinApi Gson instead of the passed context. The
                // key is then stored on the Tld, since the value does not carry it.
                Tld t = TorlelinApi.getGson().fromJson(tld.getValue(), Tld.class);
                t.setTld(tld.getKey());
                tlds.add(t);
            }

            return new TldPricingResponse(tlds);
        }
    }
}
