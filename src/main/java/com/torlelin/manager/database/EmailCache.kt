package com.torlelin.manager.database

import android.content.Context

/** The email screens' cache of objects handed between screens: DataHolder under another name. */
object EmailCache {
    fun store(context: Context, id: String, any: Any) = DataHolder.save(context, id, any)

    fun get(id: String): Any? = DataHolder.load(id)
}
