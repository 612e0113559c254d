/*
 * Builds the request body for a market search. A Builder collects the target collection name and
 * optional search, params, options, all and recurse values, and a custom Gson serializer nests
 * those values under the collection name. Queries added to a parent with addQuery are each written
 * under their own collection key, and the parent's own values are left out. Collection and the
 * child list lack @Expose, so they never appear as fields.
 */
package com.torlelin.model.market;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MarketQuery {
    private final String collection;

    @Expose
    private JsonObject params;

    @Expose
    private JsonObject query;

    @Expose
    @SerializedName("search_opts")
    private QueryOptions queryOptions;

    @Expose
    private JsonObject search;

    @Expose
    private Boolean all;

    @Expose
    private int recurse;

    private List<MarketQuery> queries = new ArrayList<>();

    private MarketQuery(Builder builder) {
        collection = builder.collection;
        search = builder.search;
        params = builder.params;
        all = builder.all;
        queryOptions = builder.queryOptions;
        recurse = builder.recurse;
    }

    public void addQuery(MarketQuery marketQuery) {
        queries.add(marketQuery);
    }

    public String getCollection() {
        return collection;
    }

    public static final class Builder {

        private Boolean all;
        private final String collection;
        private JsonObject params;
        private QueryOptions queryOptions;
        private JsonObject search;
        private int recurse;

        public Builder(String collection) {
            this.collection = collection;
        }

        public MarketQuery build() {
            return new MarketQuery(this);
        }

        public Builder withAll() {
            all = true;
            return this;
        }

        public Builder withParams(JsonObject params) {
            if (this.params == null) {
                this.params = new JsonObject();
            }
            this.params = params;
            return this;
        }

        public Builder withQueryOptions(QueryOptions queryOptions) {
            this.queryOptions = queryOptions;
            return this;
        }

        public Builder withRecurse(int recurse) {
            this.recurse = recurse;
            return this;
        }

        /**
         * Each call adds or replaces one key in the search object, which is created on first use;
         * calling twice with the same key keeps the later value.
         */
        public Builder withSearch(String key, JsonElement searchOptions) {
            if (search == null) {
                search = new JsonObject();
            }
            search.add(key, searchOptions);
            return this;
        }
    }

    public static class CustomSerializer implements JsonSerializer<MarketQuery> {

        @Override
        public JsonElement serialize(
            MarketQuery src,
            Type typeOfSrc,
            JsonSerializationContext context
        ) {
            JsonObject reportObject = new JsonObject();

            // A fresh Gson, without this serializer registered, maps the fields by reflection, so
            // this method is not re-entered for the same object. Nulls are dropped by default, so
            // an unset search, params or all is omitted.
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = builder.create();

            if (src.queries.isEmpty()) {
                // Builder("domains").withSearch("name", JsonPrimitive "abc").withAll() gives
                // {"domains":{"search":{"name":"abc"},"all":true,"recurse":0}}; recurse is an int,
                // so it is always written.
                reportObject.add(src.getCollection(), gson.toJsonTree(src));
            } else {

                for (MarketQuery query : src.queries) {
                    // Children that share a collection name overwrite one another, so only the
                    // last one added survives under that key.
                    reportObject.add(query.getCollection(), gson.toJsonTree(query));
                }
            }

            return reportObject;
        }
    }
}
