/*
 * Turns a JSON object whose pricing field maps domain names to arrays of price quotes into a
 * PricingResponse with a list of DomainsPricing pairs, in entry order. The information field is
 * parsed by the calling Gson context.
 */
package com.torlelin.model.registrar.domain

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.torlelin.model.Information
import java.lang.reflect.Type

data class PricingResponse(
        @Expose @SerializedName("information") val information: Information,
        @Expose @SerializedName("pricing") val domainsPricing: List<DomainsPricing>?
) {
    class CustomDeserializer : JsonDeserializer<PricingResponse> {

        inline fun <reified T> Gson.fromJson(json: JsonElement): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PricingResponse {

            val domainsPricing: MutableList<DomainsPricing> = mutableListOf<DomainsPricing>()
            // Throws if pricing is absent or not an object, while an empty object gives an empty
            // list.
            json.asJsonObject.getAsJsonObject("pricing").entrySet().forEach {
                    val domainName = it.key
                    // The fresh Gson uses default settings, not those of the calling Gson, and the
                    // TypeToken keeps the List<Pricing> element type.
                    val pricing =  Gson().fromJson<List<Pricing>>(it.value)
                    domainsPricing.add(DomainsPricing(domainName, pricing))
                }

            val informationType = object : TypeToken<Information>() {}.type
            val information =
                    context.deserialize<Information>(json.asJsonObject.get("information"), informationType)

            return PricingResponse(information, domainsPricing)
        }

    }
}
