/*
 * Models one page of account-transfer domains: a PaginationHeader plus the list of
 * AccountTransferDomains. Both arrive as positions inside one JSON array, so CustomDeserializer
 * splits that array and builds the object through the two-argument constructor, the only way to
 * set the fields.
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

public class AccountTransferDomainsResponse {

    @Expose
    private List<AccountTransferDomains> accountTransferDomains;

    @Expose
    private PaginationHeader paginationHeader;

    public AccountTransferDomainsResponse(List<AccountTransferDomains> accountTransferDomains, PaginationHeader paginationHeader) {
        this.accountTransferDomains = accountTransferDomains;
        this.paginationHeader = paginationHeader;
    }

    public List<AccountTransferDomains> getAccountTransferDomains() {
        return accountTransferDomains;
    }

    public PaginationHeader getPaginationHeader() {
        return paginationHeader;
    }

    public static class CustomDeserializer implements JsonDeserializer<AccountTransferDomainsResponse> {

        @Override
        public AccountTransferDomainsResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            /**
             * The "transfer_domains" array holds the PaginationHeader first, followed by the domain list.
             * */
            JsonArray transferDomainsArray = jsonElement.getAsJsonObject().getAsJsonArray("transfer_domains");

            // Element 0 must be an object; it is parsed with a fresh Gson, so type adapters
            // registered on the outer Gson instance are not applied. Removing it shifts the list
            // to index 0, and an array with fewer than two elements makes one of the get(0) calls
            // throw.
            PaginationHeader paginationHeader = new Gson().fromJson(transferDomainsArray.get(0), PaginationHeader.class);
            transferDomainsArray.remove(0);

            Type inboundTransferType = new TypeToken<List<AccountTransferDomains>>() {
            }.getType();
            // After the removal, index 0 holds what was element 1, and it must itself be a JSON
            // array: for [{header}, [{domain}, {domain}]] this yields a two-item list, and any
            // later elements are ignored. The removal also alters the caller's jsonElement tree.
            List<AccountTransferDomains> accountTransferDomainsList = (new Gson()).fromJson(transferDomainsArray.get(0), inboundTransferType);

            return new AccountTransferDomainsResponse(accountTransferDomainsList, paginationHeader);
        }
    }

}
