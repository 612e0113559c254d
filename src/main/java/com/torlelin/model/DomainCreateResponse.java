/*
 * Describes a domain creation pricing response whose "pricing" member is a JSON object keyed by
 * domain name rather than an array. CustomDeserializer reads the "information" member into
 * Information and turns each pricing entry into a Domain. Each Domain takes its id and tld from
 * the key and gets the entry's value as its pricing list. The results are gathered into one
 * DomainCreateResponse.
 */
package com.torlelin.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DomainCreateResponse {

    @SerializedName("pricing")
    private List<Domain> domainPricingList;
    @Expose
    @SerializedName("display_code")
    private String displayCode;
    @Expose
    private Information information;

    public DomainCreateResponse(Information information,List<Domain> domainPricingList) {
        this.information = information;
        this.domainPricingList = domainPricingList;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public List<Domain> getDomainPricingList() {
        return domainPricingList;
    }

    public Information getInformation() {
        return information;
    }

    public static class CustomDeserializer implements JsonDeserializer<DomainCreateResponse> {
        @Override
        public DomainCreateResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Type infoType = new TypeToken<Information>(){}.getType();
            Information infoResponse = context.deserialize(json.getAsJsonObject().get("information").getAsJsonObject(), infoType);
            List<Domain> domains = new ArrayList<>();
            // "pricing" is an object keyed by domain name
            JsonObject jPricingResponse = json.getAsJsonObject().get("pricing").getAsJsonObject();
            Type pricingDataType;
            // Domains come out in the JSON entry order, because Gson's JsonObject keeps insertion
            // order.
            for (Map.Entry<String, JsonElement> pricingItem : jPricingResponse.entrySet()) {
                // A key such as "shop.example.com" gives id "shop.example.com" and tld
                // "example.com". The value must be an array that can be deserialised as Pricing
                // objects.
                Domain domain = new Domain(pricingItem.getKey());
                pricingDataType = new TypeToken<RealmList<Pricing>>() {
                }.getType();
                domain.setPricings((RealmList<Pricing>) context.deserialize(pricingItem.getValue(), pricingDataType));
                domains.add(domain);
            }
            return new DomainCreateResponse(infoResponse, domains);
        }
    }
}
