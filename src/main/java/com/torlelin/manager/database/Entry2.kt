/*
 * Room row of EntryTable, keyed by callerId, with an optional item string; toString lists both
 * fields.
 */
package com.torlelin.manager.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EntryTable")
data class Entry2(@PrimaryKey val callerId:String = "", val item : String? = null) {
    /** The stored JSON, which item holds. */
    val json: String? get() = item

    override fun toString() = "Entry(callerId=$callerId, item=$item)"
}
