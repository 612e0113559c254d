/*
 * Models advanced filters as a list of GlobalFilter entries, each pairing a filter key with its
 * FilterValue list. Custom Gson adapters convert between that list and a JSON object keyed by
 * filter name, with the serializer adding a "global_domain" wrapper that the deserializer does not
 * read.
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
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdvancedFilters {

    @Expose
    @SerializedName("global_domains")
    private List<GlobalFilter> globalFilters;

    public AdvancedFilters(List<GlobalFilter> globalFilters) {
        this.globalFilters = globalFilters;
    }

    public List<GlobalFilter> getGlobalFilters() {
        return globalFilters;
    }

    public static class GlobalFilter {

        @Expose
        private String filterKey;

        @Expose
        private List<FilterValue> filterValues;

        public GlobalFilter(String filterKey, List<FilterValue> filterValues) {
            this.filterKey = filterKey;
            this.filterValues = filterValues;
        }

        public String getFilterKey() {
            return filterKey;
        }

        public List<FilterValue> getFilterValues() {
            return filterValues;
        }
    }


    /**
     * Treats the incoming element as an object whose every property is one filter: {"a": [...],
     * "b": [...]} yields two GlobalFilters in the object's key order, each value parsed as a
     * List<FilterValue> with a fresh Gson. Input that is not an object makes getAsJsonObject
     * throw.
     */
    public static class CustomDeserializer implements JsonDeserializer<AdvancedFilters> {

        @Override
        public AdvancedFilters deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

            List<GlobalFilter> filters = new ArrayList<>();

            for (Map.Entry<String, JsonElement> arr : jsonElement.getAsJsonObject().entrySet()) {

                Type filterValuesType = new TypeToken<List<FilterValue>>() {
                }.getType();
                List<FilterValue> filterValuesList = (new Gson()).fromJson(arr.getValue(), filterValuesType);
                filters.add(new GlobalFilter(arr.getKey(), filterValuesList));
            }


            return new AdvancedFilters(filters);
        }
    }

    /**
     * Nests every filter under a "global_domain" object, keyed by filter name with its values as a
     * JSON array; if two filters share a key, JsonObject.add keeps the later one.
     */
    public static class CustomSerializer implements JsonSerializer<AdvancedFilters> {

        @Override
        public JsonElement serialize(AdvancedFilters jobsListResponse, Type type, JsonSerializationContext jsonSerializationContext) {

            JsonObject container = new JsonObject();
            container.add("global_domain", new JsonObject());

            for (GlobalFilter globalFilter : jobsListResponse.getGlobalFilters()) {
                container.getAsJsonObject("global_domain").add(globalFilter.getFilterKey(), new Gson().toJsonTree(globalFilter.getFilterValues()).getAsJsonArray());
            }

            return container;
        }
    }
}
