/*
 * Models a domain transfer request body: price, domain, password and an optional list of
 * requirements holding the user's answers. CustomSerializer writes the plain fields with a default
 * Gson. It then replaces the information list with the nested object from getInformationJson,
 * which is grouped by requirement group and then by key, with whois and acceptance flags on each
 * entry.
 */
package com.torlelin.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class DomainTransferTorlelin {

    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("information")
    @Expose
    private List<DomainRequirements> information;

    public DomainTransferTorlelin(int price, String domain, String password) {
        this.price = price;
        this.domain = domain;
        this.password = password;
    }

    public String getDomain() {
        return domain;
    }

    public List<DomainRequirements> getInformation() {
        return information;
    }

    /**
     * Needs a non-null information list, a non-null group on each entry and formResponse text that
     * parses to a JSON object. The answers are taken from one of three places: an object under the
     * key, the whole object when its formKey equals the key (formKey is then removed), or the path
     * type, then group, then key. For example, key k with {"k":{"n":1}} gives {"n":1}.
     */
    JsonObject getInformationJson() {
        JsonObject information = new JsonObject();
        information.add("information", new JsonObject());
        for (DomainRequirements requirements : this.information) {
            String key = requirements.getKey();
            String group = requirements.getGroup();
            JsonObject object = new JsonObject();
            JsonObject formResponse = new JsonParser().parse(requirements.getFormResponse()).getAsJsonObject();
            if (formResponse.getAsJsonObject(key) != null) {
                formResponse = formResponse.getAsJsonObject(key);
            } else if (formResponse.has("formKey") && formResponse.get("formKey").getAsString().equals(key)) {
                formResponse.remove("formKey");
            } else {
                // If any step of this path is missing, getAsJsonObject returns null and the next
                // call throws NullPointerException.
                formResponse = formResponse.getAsJsonObject(requirements.getType()).getAsJsonObject(group).getAsJsonObject(key);
            }
            object.add(requirements.getKey(), formResponse);
            JsonObject temp = information.getAsJsonObject("information");
            // For a non-shared group, add replaces any earlier entry of that group, so of two such
            // requirements in one group only the later remains. Shared requirements after the
            // first are added under their key without wrapping.
            if (requirements.getGroup().equals(DomainRequirements.GROUP_SHARED)) {
                if (temp.has(DomainRequirements.GROUP_SHARED)) {
                    temp.getAsJsonObject(DomainRequirements.GROUP_SHARED).add(requirements.getKey(), formResponse);
                } else {
                    JsonObject sharedInfo = new JsonObject();
                    // When the answers lack their own key, a public_contacts type is stored as is
                    // and any other type is nested once more. For example, key c with {"n":1}
                    // gives shared {"c":{"n":1}} or {"c":{"c":{"n":1}}}. isPublicContacts needs a
                    // non-null type.
                    if (!formResponse.has(requirements.getKey())) {
                        JsonObject alterStructure = new JsonObject();
                        alterStructure.add(requirements.getKey(), formResponse);
                        sharedInfo.add(requirements.getKey(), isPublicContacts(requirements.getType()) ? alterStructure.get(requirements.getKey()) : alterStructure);
                    } else {
                        sharedInfo.add(requirements.getKey(), formResponse);
                    }
                    temp.add(requirements.getGroup(), sharedInfo);
                }
            } else {
                temp.add(requirements.getGroup(), object);
            }

            // Takes the entry now at information[group][key], so in the nested case the flags go
            // beside the inner c rather than beside n.
            temp = information.getAsJsonObject("information").getAsJsonObject(requirements.getGroup()).getAsJsonObject(requirements.getKey());

            temp.addProperty("whois_privacy", requirements.isWhoisPrivacySupported() && requirements.isWhoisPrivacy());
            // An unsupported requirement always sends gdpr, whatever display type the user chose.
            temp.addProperty("whois_display_type", requirements.isWhoisPrivacySupported() ? requirements.getWhoisDisplayType() : "gdpr");
            temp.addProperty("verified", true);
            temp.addProperty("accepted", true);
            temp.addProperty("group", requirements.getGroup());
        }
        return information;
    }

    public String getPassword() {
        return password;
    }

    public int getPrice() {
        return price;
    }

    boolean isPublicContacts(String type) {
        return type.equals("public_contacts");
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setInformation(List<DomainRequirements> information) {
        this.information = information;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public static class CustomSerializer implements JsonSerializer<DomainTransferTorlelin> {

        @Override
        public JsonElement serialize(DomainTransferTorlelin src, Type typeOfSrc, JsonSerializationContext context) {
            JsonParser jsonParser = new JsonParser();
            Gson gson = new Gson();
            // A fresh Gson ignores @Expose and skips null fields, so a null information list
            // leaves no information key in the output.
            JsonObject jsonObject = jsonParser.parse(gson.toJson(src)).getAsJsonObject();
            if (src.getInformation() != null) {
                jsonObject.add("information", src.getInformationJson().get("information"));
            }
            return jsonObject;
        }
    }

    /**
     * Takes price and domain from the DomainsTransfer and the password from the caller;
     * information stays null until setInformation is called.
     */
    public DomainTransferTorlelin(DomainsTransfer domain, String password) {
        this.price = domain.getPrice();
        this.domain = domain.getDomain();
        this.password = password;
    }
}
