/*
 * Turns a JSON error body into a map of field errors and one overall error string. A missing
 * "errors" or "error" key is tolerated rather than rejected. CustomDeserializer copies each
 * "errors" entry as a string and uses "" when "error" is absent.
 */
package com.torlelin.model.market

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class ApiErrorResponse(
    @SerializedName("errors")
    @Expose
    val errors: HashMap<String, String>,
    @SerializedName("error")
    @Expose
    val error: String) {

    class CustomDeserializer : com.google.gson.JsonDeserializer<ApiErrorResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: com.google.gson.JsonDeserializationContext): ApiErrorResponse {

            val jsonObject = json.asJsonObject
            val errorsMap = HashMap<String, String>()
            // Both a missing key and an explicit JSON null are skipped, so errorsMap stays empty
            // instead of failing on asJsonObject.
            if (jsonObject.get("errors") != null && jsonObject.get("errors") !== JsonNull.INSTANCE) {
                val errorMap = jsonObject.get("errors")
                for ((key, value) in errorMap.asJsonObject.entrySet()) {
                    // Each value is read with asString, so entries are expected to be JSON
                    // primitives.
                    errorsMap[key] = value.asString
                }
            }
            // When the key is absent, get returns null and the error string becomes "".
            val error = jsonObject.get("error")?.asString ?: ""

            return ApiErrorResponse(errors = errorsMap, error = error)
        }
    }


}
