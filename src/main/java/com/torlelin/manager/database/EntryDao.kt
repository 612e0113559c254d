package com.torlelin.manager.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface EntryDao {

    /**
     * Returns null when no row has this callerId.
     */
    @Query("SELECT * from EntryTable where callerId = :callerId")
    fun findByCallerId(callerId: String): Entry2?

    @Query("SELECT count(*) from EntryTable")
    fun count(): Int

    @Query("SELECT * from EntryTable where callerId = :callerId")
    fun findById(callerId: String): Entry2?

    @Query("SELECT * from EntryTable where callerId = :callerId")
    fun findByKey(callerId: String): Entry2?

    @Query("DELETE from EntryTable")
    fun clear()

    @Query("DELETE from EntryTable")
    fun deleteAll()

    /**
     * Keeps at most five rows: those whose callerId the subquery returns. The five most recently
     * inserted rows (highest rowid) are kept.
     */
    @Query("DELETE FROM EntryTable WHERE callerId NOT IN (SELECT callerId FROM EntryTable ORDER BY rowid DESC LIMIT 5)")
    fun clearOldest()

    /**
     * REPLACE overwrites an existing row with the same callerId rather than failing. The returned
     * Long is the row id.
     */
    @Insert(onConflict = REPLACE)
    fun insert(item: Entry2):Long
}
