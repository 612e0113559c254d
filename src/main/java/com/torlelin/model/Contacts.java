/*
 * Wraps a list of Contact records that JSON carries as one object keyed by role.
 * CustomDeserializer turns each non-null entry into a Contact labelled with its key, first letter
 * capitalised, and CustomSerializer writes the list back under lowercased labels. The list is also
 * passed between components as a Parcelable.
 */
package com.torlelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Contacts implements Parcelable {
    private List<Contact> contactList;

    public Contacts(List<Contact> contacts) {
        this.contactList = contacts;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with createTypedArrayList(Contact.CREATOR) below; a null list is written and read
        // back as null.
        dest.writeTypedList(this.contactList);
    }

    protected Contacts(Parcel in) {
        this.contactList = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<Contacts> CREATOR = new Parcelable.Creator<Contacts>() {
        @Override
        public Contacts createFromParcel(Parcel source) {
            return new Contacts(source);
        }

        @Override
        public Contacts[] newArray(int size) {
            return new Contacts[size];
        }
    };

    public static class CustomDeserializer implements JsonDeserializer<Contacts> {

        @Override
        public Contacts deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String keyType;
            List<Contact> contacts = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : (json.getAsJsonObject()).entrySet()) {
                // Skips JSON null values, whose text is "null". A string value "null" prints as
                // "\"null\"" and is not skipped.
                if ("null".equalsIgnoreCase(entry.getValue().toString())) {
                    continue;
                }
                keyType = entry.getKey();
                Contact contact = context.deserialize(entry.getValue(), Contact.class);
                // Capitalises only the first letter, so the key "registrant" gives the label
                // "Registrant"; an empty key makes substring throw.
                contact.setTypeLabelDescription(keyType.substring(0, 1).toUpperCase() + keyType.substring(1));
                contacts.add(contact);
            }
            return new Contacts(contacts);
        }
    }

    /**
     * Writes the role-keyed object that CustomDeserializer reads, so details that the app hands on as
     * JSON come back with their contacts.
     */
    public static class CustomSerializer implements JsonSerializer<Contacts> {

        @Override
        public JsonElement serialize(Contacts src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            // Every contact needs a non-null label. The whole label is lowercased, so "Registrant"
            // goes back to "registrant", but a key like "billingContact" comes back as
            // "billingcontact". If two contacts share a label, only the later one is kept.
            for (Contact contact : src.getContactList()) {
                json.add(contact.getTypeLabelDescription().toLowerCase(), context.serialize(contact));
            }
            return json;
        }
    }
}
