/*
 * Holds one requirement entry for a domain: a group, key, label, type, form or content, contact
 * types, whois flags and the user's answers in formResponse. Realm stores it, and Gson reads and
 * writes it. CustomDeserializer fills a blank instance one key at a time and turns nested JSON in
 * content, form and contact_types into text for String fields. getContactTypes parses that text
 * back into a list when asked. DomainTransferTorlelin reads formResponse, key, group and type to
 * build the transfer payload.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.torlelin.network.TorlelinApi;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.lang.reflect.Type;
import java.util.List;

@RealmClass
public class DomainRequirements implements RealmModel {

    /**
     * TYPE and KEY are also the JSON names of the type and key fields. GROUP_SHARED is the group
     * that DomainTransferTorlelin merges under one shared object.
     */
    public static final String TYPE = "type";
    public static final String KEY = "key";
    public static final String GROUP_TRADEMARKS = "trademarks";
    public static final String GROUP_SHARED = "shared";
    public static final String KEY_TYPE_TRADEMARK = "trademark";
    public static final String KEY_TYPE_CONTACTS = "contacts";

    private static final String GROUP = "group";
    private static final String LABEL = "label";
    private static final String WHOIS_PRIVACY_SUPPORTED = "whois_privacy_supported";
    private static final String NO_CONTACTS = "no_contacts";
    private static final String CONTENT = "content";
    private static final String CONTACT_TYPES = "contact_types";

    @SerializedName(GROUP)
    @Expose
    private String group;
    @SerializedName(LABEL)
    @Expose
    private String label;
    @SerializedName(KEY)
    @Expose
    private String key;
    @SerializedName(TYPE)
    @Expose
    private String type;

    @SerializedName("form")
    @Expose
    private String form;
    /**
     * When false, DomainTransferTorlelin sends whois_privacy as false and the display type as
     * gdpr, whatever whoisPrivacy and whoisDisplayType hold.
     */
    @SerializedName(WHOIS_PRIVACY_SUPPORTED)
    @Expose
    private boolean whoisPrivacySupported;
    @SerializedName(NO_CONTACTS)
    @Expose
    private boolean noContacts;
    @SerializedName(CONTENT)
    @Expose
    private String content;
    @SerializedName(CONTACT_TYPES)
    @Expose
    private String contactTypes;
    //data from forms
    @Expose
    private String formResponse;

    @SerializedName("whois_privacy")
    @Expose
    private boolean whoisPrivacy;

    @SerializedName("whois_display_type")
    @Expose
    private String whoisDisplayType;

    /**
     * Builds a fixed .cn entry: group extensions, key and type cnnic, and noContacts true. A
     * response equal to the text null is stored as an empty string; any other value, null
     * included, is stored as given.
     */
    public DomainRequirements(ExtensionsDomain domain, String response) {
        group = "extensions";
        key = "cnnic";
        label = ".cn";
        noContacts = true;
        type = "cnnic";
        formResponse = "null".equals(response) ? "" : response;
    }

    /**
     * Realm and CustomDeserializer both create instances through this constructor, which leaves
     * every field null or false.
     */
    public DomainRequirements() {

    }

    /**
     * Returns null when nothing is stored. Otherwise it parses the stored JSON array text with the
     * shared Gson, so ["a","b"] gives a two-element list. Text that is not a JSON array makes
     * getAsJsonArray throw IllegalStateException.
     */
    public List<String> getContactTypes() {
        List<String> contactsList = null;
        if (!TextUtils.isEmpty(contactTypes)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            JsonArray contactTypes = new JsonParser().parse(this.contactTypes).getAsJsonArray();
            contactsList = TorlelinApi.getGson().fromJson(contactTypes, type);
        }
        return contactsList;
    }

    public String getContent() {
        return content;
    }

    public String getForm() {
        return form;
    }

    public String getFormResponse() {
        return formResponse;
    }

    public String getGroup() {
        return group;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getWhoisDisplayType() {
        return whoisDisplayType;
    }

    public boolean isNoContacts() {
        return noContacts;
    }

    public boolean isWhoisPrivacy() {
        return whoisPrivacy;
    }

    public boolean isWhoisPrivacySupported() {
        return whoisPrivacySupported;
    }

    public void setContactTypes(String contactTypes) {
        this.contactTypes = contactTypes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setFormResponse(String formResponse) {
        this.formResponse = formResponse;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNoContacts(boolean noContacts) {
        this.noContacts = noContacts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhoisDisplayType(String whoisDisplayType) {
        this.whoisDisplayType = whoisDisplayType;
    }

    public void setWhoisPrivacy(boolean whoisPrivacy) {
        this.whoisPrivacy = whoisPrivacy;
    }

    public void setWhoisPrivacySupported(boolean whoisPrivacySupported) {
        this.whoisPrivacySupported = whoisPrivacySupported;
    }

    /**
     * Each key is read only when present, so an absent key keeps the null or false of the blank
     * instance. The input must be a JSON object. A key present with JSON null still reaches
     * getAsString or getAsBoolean, and those reject it.
     */
    public static class CustomDeserializer implements JsonDeserializer<DomainRequirements> {

        @Override
        public DomainRequirements deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            DomainRequirements requirements = new DomainRequirements();
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has(GROUP)) {
                requirements.setGroup(jsonObject.get(GROUP).getAsString());
            }
            if (jsonObject.has(LABEL)) {
                requirements.setLabel(jsonObject.get(LABEL).getAsString());
            }
            if (jsonObject.has(KEY)) {
                requirements.setKey(jsonObject.get(KEY).getAsString());
            }
            if (jsonObject.has(TYPE)) {
                requirements.setType(jsonObject.get(TYPE).getAsString());
            }
            if (jsonObject.has(WHOIS_PRIVACY_SUPPORTED)) {
                requirements.setWhoisPrivacySupported(jsonObject.get(WHOIS_PRIVACY_SUPPORTED).getAsBoolean());
            }
            if (jsonObject.has(NO_CONTACTS)) {
                requirements.setNoContacts(jsonObject.get(NO_CONTACTS).getAsBoolean());
            }
            if (jsonObject.has("whois_privacy")) {
                requirements.setWhoisPrivacy(jsonObject.get("whois_privacy").getAsBoolean());
            }
            if (jsonObject.has("whois_display_type")) {
                requirements.setWhoisDisplayType(jsonObject.get("whois_display_type").getAsString());
            }
            if (jsonObject.has(CONTENT)) {
                // A primitive is stored as its plain value and anything else as compact JSON text.
                // So "x" gives x, {"a":1} gives {"a":1}, and JSON null gives the text null.
                JsonElement content = jsonObject.get(CONTENT);
                requirements.setContent(content.isJsonPrimitive() ? content.getAsString() : content.toString());
            } //content
            if (jsonObject.has("form")) {
                JsonElement form = jsonObject.get("form");
                requirements.setForm(form.isJsonPrimitive() ? form.getAsString() : form.toString());
            } //form
            if (jsonObject.has("formResponse")) {
                // The formResponse field has no @SerializedName, so Gson also names it
                // formResponse. Its value must be a string whose text is JSON. That text is parsed
                // and printed again in compact form, and text that is not valid JSON makes the
                // parser throw.
                requirements.setFormResponse(new JsonParser().parse(jsonObject.get("formResponse").getAsString()).toString());
            } //formResponse
            if (jsonObject.has(CONTACT_TYPES)) {
                JsonElement contactsTypes = jsonObject.get(CONTACT_TYPES);
                // An array is kept as its JSON text, which getContactTypes can parse back. Any
                // other value is kept as a plain string, and getContactTypes can only read it if
                // that string is itself a JSON array.
                requirements.setContactTypes(contactsTypes.isJsonArray() ? contactsTypes.getAsJsonArray().toString() : contactsTypes.getAsString());
            }
            return requirements;
        }
    }
}
