/*
 * Models a registration form read from JSON: its title, texts, contract and validation flag, plus
 * a list of elements, each with a type, a label, a raw JSON payload and visibility rules. ShowIf
 * holds those rules as ordered key-to-values pairs, which its own deserializer fills from a JSON
 * object. Element.hasSupport decides which element types are handled. Most properties have private
 * setters, so on the form only formText, saveLabel and style can be reassigned from outside.
 */
package com.torlelin.model.registrar

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import com.google.gson.JsonDeserializer
import kotlin.Pair

class RegistrationForm {
    class ShowIf {
        /**
         * The pairs keep the order of the JSON object's entries.
         */
        val keys: MutableList<Pair<String, List<String>>> = mutableListOf()

        class CustomDeserializer : JsonDeserializer<ShowIf> {
            inline fun <reified T> Gson.fromJson(json: JsonElement): T = fromJson<T>(json, object :
                com.google.gson.reflect.TypeToken<T>() {}.type)

            // Each entry maps a key to the list of values it is shown for
            override fun deserialize(json: JsonElement, typeOfT: Type, context: com.google.gson.JsonDeserializationContext): ShowIf {
                val showIf = ShowIf()
                // show_if must be a JSON object, because getAsJsonObject throws for any other
                // element.
                json.getAsJsonObject().entrySet().forEach {
                    val key = it.key
                    val value = it.value
                    // Each value is parsed by a fresh Gson as a list of strings, so a value that
                    // is not an array makes parsing fail. For example, {"a":["x","y"]} yields one
                    // pair, ("a", [x, y]).
                    showIf.keys.add(Pair(key, Gson().fromJson(value,  object : com.google.gson.reflect.TypeToken<List<String>>() {}.type)))
                }
                return showIf
            }
        }
    }

    /**
     * One form control: type names the kind of control, and payload keeps its settings as untyped
     * JSON.
     */
    class Element {
        @Expose
        @SerializedName("type")
        var type: String? = null
            private set

        @Expose
        @SerializedName("label")
        var label: String? = null
            private set

        @Expose
        @SerializedName("payload")
        var payload: JsonObject? = null
            private set

        /**
         * The key-to-values pairs come from ShowIf's CustomDeserializer, which Gson uses only if
         * that deserializer is registered.
         */
        @Expose
        @SerializedName("show_if")
        var showIf: RegistrationForm.ShowIf? = null
            private set

        /**
         * Returns true only for the type names listed below. For example, "Radio" gives true and
         * "Slider" gives false.
         */
        fun hasSupport(): Boolean {
            // A file upload element is only supported when its payload carries a url
            if (this.type == "FileUpload") {
                // A null payload skips this check, so FileUpload falls through to the list below,
                // which accepts it.
                payload?.let {
                    return it.has("url")
                }
            }
            return when (type) {
                "Contract", "FileUpload", "Dropdown", "Text", "Group",
                "Radio", "DropdownAssociatedToTextField", "TextField",
                "AcceptContract" -> true
                else -> false
            }
        }
    }

    @Expose
    @SerializedName("type")
    var type: String? = null
        private set

    @Expose
    @SerializedName("form_title")
    var formTitle: String? = null
        private set

    @Expose
    @SerializedName("form_text")
    var formText: String? = null

    @Expose
    @SerializedName("save_label")
    var saveLabel: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * Stays false when the "validate" key is absent.
     */
    @Expose
    @SerializedName("validate")
    var validate: Boolean = false
        private set

    @Expose
    @SerializedName("style")
    var style: String? = null

    @Expose
    @SerializedName("contract")
    var contract: String? = null
        private set

    /**
     * Null when the JSON has no "elements" key, which is distinct from an empty list.
     */
    @Expose
    @SerializedName("elements")
    var elements: List<Element>? = null
        private set
}
