/*
 * Builds a contacts JSON object step by step. Builder methods add flat properties (accepted,
 * group, verified and the whois settings) to one JsonObject, and address ids for the admin,
 * billing, registrant and tech roles to a second. build() nests the second object under the key
 * contacts inside the first. That result is then serialized under contacts again, giving
 * contacts.contacts.<role>.address_id.
 */
package com.torlelin.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SharedContactInformation {

    @SerializedName("contacts")
    @Expose
    private JsonObject contacts;
    /**
     * Not exposed; only its content reaches the JSON, after the constructor nests it into
     * contacts.
     */
    private JsonObject sharedContacts;

    public JsonObject getContacts() {
        return contacts;
    }

    /**
     * The constructor takes the builder's objects by reference and mutates contacts. Calling
     * build() twice on one Builder therefore adds the shared object again under the same key,
     * replacing it, and both results share one JsonObject.
     */
    private SharedContactInformation(Builder builder) {
        contacts = builder.contacts;
        sharedContacts = builder.sharedContacts;
        contacts.add("contacts", sharedContacts);
    }

    public static final class Builder {
        private JsonObject contacts = new JsonObject();
        private JsonObject sharedContacts = new JsonObject();

        public Builder accepted(boolean accepted) {
            contacts.addProperty("accepted", accepted);
            return this;
        }

        public SharedContactInformation build() {
            return new SharedContactInformation(this);
        }

        public Builder group(String group) {
            contacts.addProperty("group", group);
            return this;
        }

        /**
         * Calling a role method twice keeps only the last address id, since JsonObject.add
         * replaces an existing key.
         */
        public Builder withAdmin(int addressId) {
            JsonObject admin = new JsonObject();
            admin.addProperty("address_id", addressId);
            sharedContacts.add("admin", admin);
            return this;
        }

        public Builder withBilling(int addressId) {
            JsonObject billing = new JsonObject();
            billing.addProperty("address_id", addressId);
            sharedContacts.add("billing", billing);
            return this;
        }

        public Builder withRegistrant(int addressId) {
            JsonObject registrant = new JsonObject();
            registrant.addProperty("address_id", addressId);
            sharedContacts.add("registrant", registrant);
            return this;
        }

        public Builder withTech(int addressId) {
            JsonObject tech = new JsonObject();
            tech.addProperty("address_id", addressId);
            sharedContacts.add("tech", tech);
            return this;
        }

        public Builder withVerified(boolean verified) {
            contacts.addProperty("verified", verified);
            return this;
        }

        public Builder withWhoisPrivacy(boolean whoisPrivacy) {
            contacts.addProperty("whois_privacy", whoisPrivacy);
            return this;
        }

        public Builder withWhoisType(String whoisType) {
            contacts.addProperty("whois_type", whoisType);
            return this;
        }
    }
}
