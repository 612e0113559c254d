/*
 * Builds an order-history result from a response whose "invoices" member is an array: a pagination
 * header object at index 0 and an array of invoices at index 1. The custom deserializer splits
 * these two positions, parses each with the shared Gson from TorlelinApi, and wraps the results in
 * a new OrderHistoryResponse.
 */
package com.torlelin.model;

import com.google.gson.JsonParseException;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.List;

public class OrderHistoryResponse {

    @Expose
    private PaginationHeader paginationHeader;

    @Expose
    private List<Invoice> invoices;

    public OrderHistoryResponse(PaginationHeader paginationHeader, List<Invoice> invoices) {
        this.paginationHeader = paginationHeader;
        this.invoices = invoices;
    }

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public PaginationHeader getPaginationHeader() {
        return paginationHeader;
    }

    public static class CustomDeserializer implements JsonDeserializer<OrderHistoryResponse> {

        @Override
        public OrderHistoryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Needs an "invoices" key and at least two array elements. A missing key throws
            // NullPointerException, and a shorter array throws IndexOutOfBoundsException.
            JsonArray invoices = json.getAsJsonObject().get("invoices").getAsJsonArray();

            // Parsed with the shared Gson from TorlelinApi, not the context.
            PaginationHeader paginationHeader = TorlelinApi.getGson().fromJson(
                    invoices.get(0).getAsJsonObject(), PaginationHeader.class);

            // The anonymous TypeToken subclass keeps the generic List<Invoice> type, so Gson
            // builds Invoice elements rather than untyped maps.
            Type invoiceListType = new TypeToken<List<Invoice>>() {}.getType();

            List<Invoice> invoiceList = TorlelinApi.getGson().fromJson(
                    invoices.get(1).getAsJsonArray(), invoiceListType);

            return new OrderHistoryResponse(paginationHeader, invoiceList);
        }
    }
}
