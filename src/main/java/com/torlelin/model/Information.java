/*
 * Holds domain requirement items and a list of Domain entries built from a keyed JSON object. The
 * custom deserializer turns each key of domain_names into a Domain whose keys hold the raw JSON
 * text of that entry's value. It then parses items through the deserialization context.
 */
package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Information {

    @SerializedName("domain_names")
    @Expose
    private List<Domain> domainNamesKey;
    @SerializedName("items")
    @Expose
    private List<DomainRequirements> domainRequirementsList;

    public Information(List<DomainRequirements> domainRequirementsList, List<Domain> domainNamesKey) {
        this.domainRequirementsList = domainRequirementsList;
        this.domainNamesKey = domainNamesKey;
    }

    public List<Domain> getDomainNamesKey() {
        return domainNamesKey;
    }

    public List<DomainRequirements> getDomainRequirementsList() {
        return domainRequirementsList;
    }


    public static class CustomDeserializer implements JsonDeserializer<Information> {
        @Override
        public Information deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<Domain> domainNames = new ArrayList<>();
            // domain_names is optional. Without it the list stays empty rather than null.
            if (json.getAsJsonObject().has("domain_names")){
                // Gson's JsonObject keeps insertion order, so the domains appear in the same order
                // as in the JSON.
                for (Map.Entry<String, JsonElement> object : json.getAsJsonObject().get("domain_names")
                        .getAsJsonObject().entrySet())
                {
                    Domain domainNName = new Domain(object.getKey());

                    // The value is stored as compact JSON text, not parsed further. For example,
                    // {"a.com": ["x"]} gives a Domain built from "a.com" with keys set to the text
                    // ["x"].
                    domainNName.setKeys(object.getValue().toString());
                    domainNames.add(domainNName);
                }
            }

            Type type = new com.google.gson.reflect.TypeToken<List<DomainRequirements>>() {
            }.getType();
            // items is required: if it is missing, get returns null and getAsJsonArray fails. It
            // goes through the context, so adapters registered on the calling Gson apply.
            List<DomainRequirements> itemArray = context.deserialize(json.getAsJsonObject().get("items").getAsJsonArray(), type);

            return new Information(itemArray, domainNames);
        }
    }

}
