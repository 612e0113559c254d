/*
 * Models a subscription request as an action name paired with a list of key/value/description
 * parameter entries, and supplies a Gson serializer that writes it as a single-member JSON object
 * whose key is the action and whose value is the parameter array. The constructor seeds the list
 * with one entry, and setParams swaps in a whole list. CustomSerializer has to be registered on
 * the Gson instance to get this shape, because default reflection would emit action and params as
 * two separate members.
 */
package com.torlelin.model.market;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationSubscription {

    private List<Params> params = new ArrayList<>();

    private String action;

    /**
     * A null params argument is still added, as a null element of the list.
     */
    public NotificationSubscription(String action, Params params) {
        this.action = action;
        this.params.add(params);
    }

    /**
     * Replaces the list wholesale, dropping the entry the constructor added; the caller's list is
     * held by reference, so later changes to it show up here.
     */
    public void setParams(List<Params> params) {
        this.params = params;
    }

    public static class Params {

        @SerializedName("key")
        private String key;

        @SerializedName("value")
        private String value;

        @SerializedName("descr")
        private String descr;

        public Params(String key, String value, String descr) {
            this.key = key;
            this.value = value;
            this.descr = descr;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class CustomSerializer implements JsonSerializer<NotificationSubscription> {
        @Override
        public JsonElement serialize(NotificationSubscription src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            // A fresh Gson is built here, so only the Params @SerializedName keys and Gson
            // defaults apply, not adapters registered on the caller's Gson. With action
            // "subscribe" and one entry, the output is
            // {"subscribe":[{"key":...,"value":...,"descr":...}]}, and null Params fields are left
            // out.
            jsonObject.add(src.action, new Gson().toJsonTree(src.params));
            return jsonObject;
        }
    }
}
