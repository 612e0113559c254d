/*
 * Wraps an error response body as a raw JsonObject and reads fields from it on demand: getError
 * takes a top-level "error" string, getErrors finds the "errors" object at the top level or under
 * "result", and getEmailError binds the whole body to EmailErrorResponse with the Gson the caller
 * passes in. CustomDeserializer lets Gson build an ApiError from an object body, and
 * FlattenDeserializer turns nested error JSON into a flat map from key to text.
 */
package com.torlelin.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiError {
    public static final String ERRORS = "errors";
    private JsonObject jsonObjectError;

    public ApiError(JsonObject jsonObjectError) {
        this.jsonObjectError = jsonObjectError;
    }

    public EmailErrorResponse getEmailError(Gson gson){
        return gson.fromJson(jsonObjectError, EmailErrorResponse.class);
    }

    public String getError(){
        // Returns null when the key is absent, but a value that is present and not a primitive
        // makes getAsString throw.
        if(jsonObjectError.has("error")){
            return jsonObjectError.get("error").getAsString();
        }else{
            return null;
        }
    }

    public JsonObject getErrors() {
        // Any failure on the way returns null, the same as a body with no errors, for example a
        // "result" that is not an object or that lacks "errors".
        try {
            if (jsonObjectError.has("result"))
                return jsonObjectError.get("result").getAsJsonObject().get(ERRORS).getAsJsonObject();
            else
                return jsonObjectError.getAsJsonObject(ERRORS);
        } catch (Exception ignored) {
            return null;
        }

    }

    public JsonObject getJsonObjectError() {
        return jsonObjectError;
    }

    public static class FlattenDeserializer implements JsonDeserializer<Map<String, String>> {

        @Override
        public Map<String, String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Walks the tree depth first. Arrays merge each element's map in order, objects copy
            // primitive values under their own key and recurse into the rest, and a later
            // duplicate key overwrites an earlier one. Nesting is dropped, so
            // {"error":"bad","detail":{"code":"x"}} gives error=bad, code=x.
            Map<String, String> mapResult = new LinkedHashMap<>();
            if (json.isJsonArray()) {
                JsonArray array = json.getAsJsonArray();
                for (JsonElement element : array) {
                    mapResult.putAll(this.deserialize(element, typeOfT, context));
                }
            } else if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        mapResult.put(entry.getKey(), entry.getValue().getAsString());
                    } else {
                        mapResult.putAll(this.deserialize(entry.getValue(), typeOfT, context));
                    }
                }
            }
            // Input that yields no entries, such as a bare primitive, a JSON null or an empty
            // object, maps to "message" with its JSON text. So the array ["taken"] gives
            // message="\"taken\"", with the quotes kept.
            if (mapResult.isEmpty()) {
                mapResult.put("message", json.toString());
            }
            return mapResult;
        }
    }

    public static class CustomDeserializer implements JsonDeserializer<com.torlelin.model.ApiError> {

        @Override
        public com.torlelin.model.ApiError deserialize(JsonElement json,
                                                           Type typeOfT,
                                                           JsonDeserializationContext context) throws JsonParseException {
            // Throws IllegalStateException if the body is not a JSON object.
            return new com.torlelin.model.ApiError(json.getAsJsonObject());
        }
    }
}
