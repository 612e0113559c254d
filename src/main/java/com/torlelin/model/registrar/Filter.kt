/*
 * Builds one JSON object that maps each field name to its conditions, serialized by Gson.
 */
package com.torlelin.model.registrar

import com.google.gson.Gson
import com.google.gson.JsonObject

class Filter(fields: List<Field>) {
    var filter: JsonObject = JsonObject()

    init {
        // A repeated field name replaces the earlier entry, and an empty list leaves the object
        // empty.
        fields.forEach { filter.add(it.name, Gson().toJsonTree(it.conditions)) }
    }
}
