/*
 * Splits a JSON array into a pagination header and pages of registered domains. The custom
 * deserializer takes the first element as the header and every later element as an array of
 * RegisteredDomain objects.
 */
package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;
import java.util.List;

public class GlobalDomains {
    @Expose
    private PaginationHeader paginationHeader;
    @Expose
    private List<List<RegisteredDomain>> registeredDomains;

    public GlobalDomains(List<List<RegisteredDomain>> registeredDomains, PaginationHeader paginationHeader) {
        this.registeredDomains = registeredDomains;
        this.paginationHeader = paginationHeader;
    }

    public PaginationHeader getPaginationHeader() {
        return paginationHeader;
    }

    public List<List<RegisteredDomain>> getRegisteredDomains() {
        return registeredDomains;
    }

    public static class CustomDeserializer implements JsonDeserializer<GlobalDomains> {
        @Override
        public GlobalDomains deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // The first array element is the pagination header, the rest are domain pages
            JsonArray jsonArray = json.getAsJsonArray();
            // A fresh Gson instance is used, so type adapters registered on the calling Gson do
            // not apply to the header or to the domain lists. An empty array makes get(0) throw.
            PaginationHeader paginationHeader = new Gson().fromJson(jsonArray.get(0), PaginationHeader.class);

            // Removing the header changes the passed-in JsonArray itself. Only the domain arrays
            // remain, which is what the list-of-lists parse below needs.
            jsonArray.remove(0);

            Type type = new com.google.gson.reflect.TypeToken<List<List<RegisteredDomain>>>() {
            }.getType();
            // For example, [header, [d1, d2], [d3]] yields the header plus [[d1, d2], [d3]], with
            // pages kept in array order.
            List<List<RegisteredDomain>> registeredDomains = new Gson().fromJson(jsonArray, type);

            return new GlobalDomains(registeredDomains, paginationHeader);
        }
    }
}
