/*
 * Loads the draft CreateEmail for a caller id. If DataHolder.load returns a CreateEmail, that
 * result is used. Otherwise the JSON in the holder table is parsed with Gson, and a missing or
 * blank row gives null.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmail

class FetchDraftEmail(private val context: Context, private val callerId: String) {

    fun fetch(): CreateEmail? {
        var value: Any?
        UniDatabase.getInstance(context).holderDao().run {
            // The row is read before the cache may be cleared, so this call can still return it.
            val stored = findByCallerId(callerId)?.item
            // Keep the local cache small
            if (count() > 20) {
                clear()
            }
            var dataHolder = DataHolder.load(callerId)

            value = if (dataHolder is CreateEmail) {
                dataHolder
            } else {
                stored?.let {
                    if (it.isNotBlank()) {
                        JsonHolder.helper.gson.fromJson(
                            it,
                            CreateEmail::class.java
                        )
                    } else null
                }
            }
        }

        return value as? CreateEmail
    }
}
