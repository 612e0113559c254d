/*
 * Holds the domains from a response object keyed by id, turned into a list by CustomDeserializer.
 */
package com.torlelin.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DomainsSecondaryResponse {

    private List<Domain> domainNames;

    public DomainsSecondaryResponse(List<Domain> domainNames) {
        this.domainNames = domainNames;
    }

    public List<Domain> getDomainNames() {
        return domainNames;
    }

    public static class CustomDeserializer implements JsonDeserializer <DomainsSecondaryResponse>{

        @Override
        public DomainsSecondaryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            List<Domain> domains = new ArrayList<>();
            // Each member value becomes a Domain through the shared Gson and gets its member name
            // as id, in member order. For example, {"x1":{...}} gives one Domain with id x1, and
            // an empty object gives an empty list. A response that is not an object throws
            // IllegalStateException.
            for (Map.Entry<String, JsonElement> familyElement: json.getAsJsonObject().entrySet()) {
                Domain secondary = TorlelinApi.getGson().fromJson(familyElement.getValue(), Domain.class);
                secondary.setId(familyElement.getKey());
                domains.add(secondary);
            }
            return new DomainsSecondaryResponse(domains);
        }
    }
}
