package com.torlelin.model.registrar

import com.google.gson.f_2
import com.google.gson.n

class Filter(fields: List<Field>) {
    var filter: n = n()

    init {
        // Adds one entry per field, keyed by the field name with its conditions.
        fields.forEach { filter.E(it.name, f_2().z(it.conditions)) }
    }
}
