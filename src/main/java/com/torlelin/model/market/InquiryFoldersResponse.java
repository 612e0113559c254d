/*
 * Turns a JSON object keyed by folder name into a list of InquiryFolder entries, one per key, in
 * the object's entry order.
 */
package com.torlelin.model.market;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InquiryFoldersResponse {
    private List<InquiryFolder> inquiryFolderCounts;

    public InquiryFoldersResponse(List<InquiryFolder> inquiryFolderCounts) {
        this.inquiryFolderCounts = inquiryFolderCounts;
    }

    public List<InquiryFolder> getInquiryFolderCounts() {
        return inquiryFolderCounts;
    }

    public static class CustomDeserializer implements JsonDeserializer<InquiryFoldersResponse> {

        @Override
        public InquiryFoldersResponse deserialize(
                JsonElement json,
                Type type,
                JsonDeserializationContext ctx
        ) {
            List<InquiryFolder> inquiryFolders = new ArrayList<>();

            // The payload must be a JSON object; getAsJsonObject throws IllegalStateException for
            // an array or primitive.
            JsonObject jInquiryFolderArray = json.getAsJsonObject();

            for (Map.Entry<String, JsonElement> entry : jInquiryFolderArray.entrySet()) {
                // Each value is mapped with the app's shared Gson instance rather than with ctx.
                InquiryFolder f = TorlelinApi.getGson().fromJson(entry.getValue(), InquiryFolder.class);
                // The key overrides any folder field inside the value, so
                // {"inbox":{"count":3,"unread_count":1}} yields folder "inbox", count 3, unread 1.
                f.setFolder(entry.getKey());
                inquiryFolders.add(f);
            }

            return new InquiryFoldersResponse(inquiryFolders);
        }
    }
}
