/*
 * Holds a single note attached to a domain, with its author as a MarketUser and its text. The
 * nested deserializer lets the JSON carry a note in two shapes. Getters expose only the text and
 * the user, and MarketDomain.getNotesCount relies on both being set.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.MarketUser;

import java.lang.reflect.Type;
import java.util.Date;

public class Notes {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("ticket")
    @Expose
    private int ticket;
    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("domain")
    @Expose
    private int domain;
    @SerializedName("domain_id")
    @Expose
    private String domainId;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("updated")
    @Expose
    private Date updated;
    @SerializedName("updated_ts")
    @Expose
    private int updatedTs;
    @SerializedName("user")
    @Expose
    private MarketUser user;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public Notes(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public MarketUser getUser() {
        return user;
    }

    // Notes may arrive either as a plain string or as a full object.
    public static class CustomDeserializer implements JsonDeserializer<Notes> {
        @Override
        public Notes deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
            // A bare string keeps only the text. id, the ticket fields, updated and user stay at
            // their defaults, so user is null.
            if (json.isJsonPrimitive()) {
                return new Notes(json.getAsString());
            } else {
                // A plain Gson instance has no custom adapter for Notes, so this branch maps the
                // object field by field and does not call back into this deserializer. Gson builds
                // the instance without running Notes(String).
                return new Gson().fromJson(json, Notes.class);
            }
        }
    }
}
