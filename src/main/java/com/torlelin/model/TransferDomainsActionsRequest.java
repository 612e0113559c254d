/*
 * Request body sending one action name plus named parameters. CustomSerializer collapses the
 * parameter list into a single "params" object keyed by each Params key.
 */
package com.torlelin.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class TransferDomainsActionsRequest {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("params")
    private List<Params> params;

    public TransferDomainsActionsRequest(String action, List<Params> params) {
        this.action = action;
        this.params = params;
    }

    public static class CustomSerializer implements JsonSerializer<TransferDomainsActionsRequest> {

        @Override
        public JsonElement serialize(TransferDomainsActionsRequest src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject main = new JsonObject();
            main.addProperty("action", src.action);
            // The empty object is added first so that the loop can fetch it and add members. An
            // empty list sends "params" as {}.
            main.add("params", new JsonObject());

            for (Params param : src.params) {
                // JsonObject.add replaces an existing key, so a duplicate key keeps only the later
                // value. For example, ("a", 1) followed by ("a", 2) sends {"a": 2}.
                main.getAsJsonObject("params").add(param.key, param.value);
            }
            return main;
        }
    }

    /**
     * A key and raw JsonElement pair. Its fields have no accessors and are read only by the
     * enclosing serializer.
     */
    public static class Params {

        private String key;
        private JsonElement value;

        public Params(String key, JsonElement value) {
            this.key = key;
            this.value = value;
        }
    }
}
