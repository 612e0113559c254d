/*
 * Holds a transfer pricing reply as a list of domain entries plus an information block kept as raw
 * JSON text. The nested deserializer builds it by hand. It reads the "domains" array into the list
 * and writes the "information" object back out as a string, so callers receive that block
 * unparsed.
 */
package com.torlelin.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TransferPricingResponse {
    @Expose
    private List<AccountTransferDomains> accountTransferDomains;
    @Expose
    private String information;

    public TransferPricingResponse(List<AccountTransferDomains> accountTransferDomains, String information) {
        this.accountTransferDomains = accountTransferDomains;
        this.information = information;
    }


    public List<AccountTransferDomains> getAccountTransferDomains() {
        return accountTransferDomains;
    }

    public String getInformation() {
        return information;
    }

    public static class CustomDeserializer implements JsonDeserializer<TransferPricingResponse> {
        @Override
        public TransferPricingResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Type listTutorialType = new TypeToken<List<AccountTransferDomains>>() {
            }.getType();
            // A new Gson with default settings parses the list, so adapters registered with the
            // passed context are not applied to the entries. A missing "domains" key yields a null
            // list.
            List<AccountTransferDomains> domains = new Gson().fromJson(json.getAsJsonObject().get("domains"), listTutorialType);
            // "information" must be present and must be a JSON object. If it is absent, get
            // returns null and getAsJsonObject throws a NullPointerException; if it is a primitive
            // or an array, it throws IllegalStateException.
            return new TransferPricingResponse(domains, json.getAsJsonObject().get("information").getAsJsonObject().toString());
        }
    }

}
