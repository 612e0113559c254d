/*
 * Response carrying a pagination header and a page of transfer domains. CustomDeserializer reads
 * both from the positional "transfer_domains" array rather than from named members.
 */
package com.torlelin.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import lombok.Getter;

public class TransferDomainsResponse {

    @Getter
    @Expose
    private PaginationHeader paginationHeader;
    @Getter
    @Expose
    private List<TransferDomain> transferDomains;

    public TransferDomainsResponse(List<TransferDomain> transferDomains, PaginationHeader paginationHeader) {
        this.transferDomains = transferDomains;
        this.paginationHeader = paginationHeader;
    }

    public static class CustomDeserializer implements JsonDeserializer<TransferDomainsResponse> {
        @Override
        public TransferDomainsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // The first array element carries the pagination header, the next one the domains
            JsonArray transferDomains = json.getAsJsonObject().getAsJsonArray("transfer_domains");
            // A fresh default Gson is used, so settings of any other configured instance, such as
            // @Expose filtering or date formats, do not apply here.
            PaginationHeader paginationHeader = new Gson().fromJson(transferDomains.get(0), PaginationHeader.class);
            // Removing the first element shifts the domain list to index 0 and also changes the
            // parsed input tree in place.
            transferDomains.remove(0);
            Type type = new TypeToken<List<TransferDomain>>() {
            }.getType();
            // Only this element is read; any further array elements are ignored. If the array had
            // fewer than two elements, get throws IndexOutOfBoundsException.
            List<TransferDomain> list = new Gson().fromJson(transferDomains.get(0), type);
            return new TransferDomainsResponse(list, paginationHeader);
        }
    }
}
