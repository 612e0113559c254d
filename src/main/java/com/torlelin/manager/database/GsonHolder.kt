package com.torlelin.manager.database

import com.google.gson.Gson

/** The shared Gson of JsonHolder. */
object GsonHolder {
    fun gson(): Gson = JsonHolder.gson
}
