/*
 * Loads the stored CreateEmail for a caller id, in the same order as FetchDraftEmail. A
 * DataHolder.load result is used if it is a CreateEmail; otherwise the non-blank JSON row is
 * parsed with Gson, and in all other cases the result is null.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmail

class FetchStoredEmail(private val context: Context, private val callerId: String) {

    fun fetch(): CreateEmail? {
        var value: Any?
        UniDatabase.getInstance(context).holderDao().run {
            // This is read before the clear below, so it survives this call.
            val item = findByCallerId(callerId)?.item
            // Keep the local cache small
            if (count() > 20) {
                clear()
            }
            var dataHolder = DataHolder.load(callerId)
            value  = if (dataHolder is CreateEmail) {
                dataHolder
            } else {
                if (item != null && item.isNotBlank()) JsonHolder.helper.gson.fromJson(
                    item,
                    CreateEmail::class.java
                ) else null
            }
        }

        return value as? CreateEmail
    }
}
