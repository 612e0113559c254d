package com.torlelin.model.registrar

import com.google.gson.f_2
import com.google.gson.l
import com.google.gson.n
import com.google.gson.v.a_2
import com.google.gson.v.c_2
import java.lang.reflect.Type
import com.google.gson.k_2
import kotlin.j_2

class RegistrationForm {
    class ShowIf {
        val keys: MutableList<j_2<String, List<String>>> = mutableListOf()

        class CustomDeserializer : k_2<ShowIf> {
            // Reified T lets the anonymous subclass keep the full generic type despite erasure.
            inline fun <reified T> f_2.fromJson(json: l): T = h(json, object :
                com.google.gson.x.a_2<T>() {}.type)

            // Each entry maps a key to the list of values it is shown for
            override fun deserialize(json: l, typeOfT: Type, context: com.google.gson.j_2): ShowIf {
                val showIf = ShowIf()
                // Entries keep the order the JSON object yields them, and each value must parse as
                // a list of strings.
                json.s().I().forEach {
                    val key = it.key
                    val value = it.value
                    // The anonymous subclass keeps List<String> at runtime, which a plain class
                    // literal would lose.
                    showIf.keys.add(j_2(key, f_2().h(value,  object : com.google.gson.x.a_2<List<String>>() {}.type)))
                }
                return showIf
            }
        }
    }

    class Element {
        @a_2
        @c_2("type")
        var type: String? = null
            private set

        @a_2
        @c_2("label")
        var label: String? = null
            private set

        @a_2
        @c_2("payload")
        var payload: n? = null
            private set

        @a_2
        @c_2("show_if")
        var showIf: RegistrationForm.ShowIf? = null
            private set

        fun hasSupport(): Boolean {
            // A file upload element is only supported when its payload carries a url
            if (this.type == "FileUpload") {
                // A FileUpload with a null payload falls through to the list below and counts as
                // supported.
                payload?.let {
                    return it.M("url")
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

    /**
     * Private setters keep most fields read-only to callers, while formText, saveLabel and style
     * stay writable.
     */
    @a_2
    @c_2("type")
    var type: String? = null
        private set

    @a_2
    @c_2("form_title")
    var formTitle: String? = null
        private set

    @a_2
    @c_2("form_text")
    var formText: String? = null

    @a_2
    @c_2("save_label")
    var saveLabel: String? = null

    @a_2
    @c_2("description")
    var description: String? = null
        private set

    @a_2
    @c_2("validate")
    var validate: Boolean = false
        private set

    @a_2
    @c_2("style")
    var style: String? = null

    @a_2
    @c_2("contract")
    var contract: String? = null
        private set

    @a_2
    @c_2("elements")
    var elements: List<Element>? = null
        private set
}
