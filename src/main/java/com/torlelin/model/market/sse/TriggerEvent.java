/*
 * Builds an outgoing event as an event name plus a JSON payload object, serialized under the event
 * and payload keys. The constructor creates an empty payload, so the setters can be called in any
 * order. Each setter adds one key, and writing the same key again replaces the earlier value.
 */
package com.torlelin.model.market.sse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TriggerEvent {

    @Expose
    @SerializedName("event")
    private String event;
    @Expose
    @SerializedName("payload")
    private JsonObject payload;

    public TriggerEvent(String event) {
        this.event = event;
        payload = new JsonObject();
    }

    public void setDomain(String domain) {
        payload.addProperty("domain_name", domain);
    }

    public void setAuth(String auth) {
        payload.addProperty("authcode", auth);
    }

    public void setPayload(String key, JsonElement object) {
        payload.add(key, object);
    }
}
