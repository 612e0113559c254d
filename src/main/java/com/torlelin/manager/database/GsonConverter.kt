package com.torlelin.manager.database

import com.google.gson.Gson

/** The shared Gson of JsonHolder. */
object GsonConverter {
    val gson: Gson get() = JsonHolder.gson
}
