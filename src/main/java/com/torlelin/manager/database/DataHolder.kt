/*
 * Keeps keyed objects in an in-memory list that every caller shares, and through save or
 * saveBlocking also writes them as JSON rows to the Room entry table. Reads consult only the
 * memory list; nothing here reads back from the database. Each access to entries locks on the list
 * itself.
 */
package com.torlelin.manager.database

import android.content.Context
import android.os.Looper
import android.util.Pair
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Data Holder API
 * For temporary data storage
 * Implemented by AndroidRoom
 */
object DataHolder {
    @JvmStatic
    val entries = mutableListOf<Pair<String, out Any?>>()
    @JvmStatic
    fun load(id:String):Any? = synchronized(entries) {
        val any = entries.findLast { it.first == id }?.second
        if(entries.size > 20){
            entries.take(5).forEach {
                entries.remove(it)
            }
        }
        any
    }

    @JvmStatic
    fun save(context: Context,id:String,any:Any) = GlobalScope.async {
        synchronized(entries) { entries.add(Pair(id, any)) }
        val entry = Entry2(id, JsonHolder.serialize(any))
        UniDatabase.getInstance(context).holderDao().insert(entry)
    }

    @JvmStatic
    fun put(id: String,any: Any?) {
        synchronized(entries) { entries.add(Pair(id, any)) }
    }

    fun saveBlocking(context: Context,id:String,any:Any):Long{
        // Rejects the main thread because the Room insert below runs on the caller's thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) throw IllegalThreadStateException("Call must be done out of Main Thread")
        synchronized(entries) { entries.add(Pair(id,any)) }
        val entry = Entry2(id,JsonHolder.serialize(any))
        return UniDatabase.getInstance(context).holderDao().insert(entry)
    }

    // The names callers use for the calls above.
    @JvmStatic
    fun saveAsync(context: Context, id: String, any: Any) = save(context, id, any)

    @JvmStatic
    fun get(id: String): Any? = load(id)

    @JvmStatic
    fun find(id: String): Any? = load(id)

    @JvmStatic
    fun bundleFor(id: String): Any? = load(id)

    @JvmStatic
    fun getData(id: String): Any? = load(id)

    @JvmStatic
    fun getCached(id: String): Any? = load(id)

    @JvmStatic
    fun getFromCache(id: String): Any? = load(id)

    @JvmStatic
    fun store(id: String, any: Any?) = put(id, any)

    @JvmStatic
    fun putData(id: String, any: Any?) = put(id, any)

    /** The account screens' cache: the same store. */
    object AccountCache {
        fun saveAsync(context: Context, id: String, any: Any) = save(context, id, any)
    }
}
