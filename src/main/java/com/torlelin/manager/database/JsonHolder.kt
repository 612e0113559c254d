/*
 * Holds one shared Gson, built once from a default GsonBuilder, behind a companion object;
 * serialize and toJson turn any object into JSON text.
 */
package com.torlelin.manager.database

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class JsonHolder {

    companion object Serializer {

        val gson: Gson

        init {
            val builder = GsonBuilder()
            builder.create()
            gson = builder.create()
        }

        /** The serializer itself, for callers that reach gson through it. */
        val helper: Serializer get() = this

        fun gson(): Gson = gson

        fun serialize(a: Any): String = toJson(a)

        /**
         * Any Throwable from Gson is caught here and an empty string is returned in its place.
         */
        fun toJson(a: Any): String = try {
            gson.toJson(a)
        } catch (e: Throwable) {
            ""
        }
    }
}
