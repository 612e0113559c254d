/*
 * Response to a transfer action: the action name plus a list of Params built from the "result"
 * object. CustomDeserializer picks one of three shapes for each result entry, based on the action
 * name compared without regard to case. A delete yields boolean entries. The four transfer actions
 * yield arrays of TransferAction. Any other action yields an object that maps domain names to
 * TransferAction, and for that case only the first result entry is read. The nested parsing uses
 * the shared Gson from TorlelinApi.
 */
package com.torlelin.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

public class TransferActionResponse {
    @Expose
    @SerializedName("action")
    @Getter
    private String action;
    @Expose
    @SerializedName("result")
    @Getter
    private List<Params> result;

    public TransferActionResponse(String action, List<Params> result) {
        this.action = action;
        this.result = result;
    }

    /**
     * One result entry. The list constructor leaves success false. The boolean constructor leaves
     * transferActionList null, so readers must know which shape the action produced.
     */
    public static class Params {
        @Getter
        private String key;
        @Getter
        private List<TransferAction> transferActionList;
        @Getter
        private boolean success;

        public Params(String key, List<TransferAction> transferActionList) {
            this.key = key;
            this.transferActionList = transferActionList;
        }

        public Params(String key, boolean success) {
            this.key = key;
            this.success = success;
        }
    }

    public static class CustomDeserializer implements JsonDeserializer<TransferActionResponse> {
        @Override
        public TransferActionResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String action = json.getAsJsonObject().get("action").getAsString();
            List<Params> paramsList = new ArrayList<>();
            Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().get("result").getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                // Example: for the action "delete_transfer_domains" with result {"a.com": true,
                // "b.com": false}, two Params are produced. Both have the key "success" rather
                // than the domain name, with success true and false.
                if ("delete_transfer_domains".equalsIgnoreCase(action)) {
                    paramsList.add(new Params("success", entry.getValue().getAsBoolean()));
                } else if (isTransferAction(action)) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which Gson needs to build a list of TransferAction rather than a list of
                    // untyped maps.
                    Type type = new TypeToken<List<TransferAction>>() {
                    }.getType();
                    List<TransferAction> list = TorlelinApi.getGson().fromJson(entry.getValue(), type);
                    paramsList.add(new Params(entry.getKey(), list));
                } else {
                    List<TransferAction> list = new ArrayList<>();
                    // Example: with result {"x": {"a.com": {...}}}, this yields Params with key
                    // "x" and one TransferAction whose domain is set to "a.com" from the inner
                    // key.
                    Set<Map.Entry<String, JsonElement>> entryList = entry.getValue().getAsJsonObject().entrySet();
                    for (Map.Entry<String, JsonElement> entryElement : entryList) {
                        TransferAction transferAction = TorlelinApi.getGson().fromJson(entryElement.getValue(), TransferAction.class);
                        transferAction.setDomain(entryElement.getKey());
                        list.add(transferAction);
                    }
                    paramsList.add(new Params(entry.getKey(), list));
                    // Leaves the loop after the first result entry, so any later entries are not
                    // read for these actions.
                    break;
                }
            }
            return new TransferActionResponse(action, paramsList);
        }
    }

    /**
     * Matches the four action names without regard to case. Any name not listed here falls to the
     * object-of-domains branch in the deserializer.
     */
    private static boolean isTransferAction(String action) {
        return "cancel_transfer".equalsIgnoreCase(action) || "reset_transfer".equalsIgnoreCase(action) ||
                "update_auth".equalsIgnoreCase(action) || "resend_foa".equalsIgnoreCase(action);
    }
}
