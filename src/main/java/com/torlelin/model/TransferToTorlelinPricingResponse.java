/*
 * Holds a pricing reply for transfers as a list of domain entries and an information block kept as
 * raw JSON text. The nested deserializer parses "domains" into the list and turns the
 * "information" object back into a string instead of mapping it to fields.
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

public class TransferToTorlelinPricingResponse {

    @Expose
    private List<DomainsTransfer> transferDomains;
    @Expose
    private String information;

    public TransferToTorlelinPricingResponse(List<DomainsTransfer> transferDomains, String information) {
        this.transferDomains = transferDomains;
        this.information = information;
    }

    public String getInformation() {
        return information;
    }

    public List<DomainsTransfer> getTransferDomains() {
        return transferDomains;
    }

    public static class CustomDeserializer implements JsonDeserializer<TransferToTorlelinPricingResponse> {
        @Override
        public TransferToTorlelinPricingResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Type listTutorialType = new TypeToken<List<DomainsTransfer>>() {
            }.getType();
            // Parsed with a new default Gson rather than the supplied context, so adapters
            // registered on the context do not reach the entries. A missing "domains" key gives a
            // null list.
            List<DomainsTransfer> domains = new Gson().fromJson(json.getAsJsonObject().get("domains"), listTutorialType);
            // Throws a NullPointerException when "information" is missing and
            // IllegalStateException when it is not a JSON object.
            return new TransferToTorlelinPricingResponse(domains, json.getAsJsonObject().get("information").getAsJsonObject().toString());
        }
    }

}
