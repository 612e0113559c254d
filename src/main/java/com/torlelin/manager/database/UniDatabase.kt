package com.torlelin.manager.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torlelin.model.SingletonHolder

/**
 * Database Room (ORM)
 */
@Database(entities = [Entry2::class,DomainCart::class], version = 12,exportSchema = false)
abstract class UniDatabase : RoomDatabase() {

    abstract fun holderDao():EntryDao
    abstract fun cartDao():CartDao

    /** The entry table holds every object stored as JSON by key; these are its other names. */
    val holderDao: EntryDao get() = holderDao()

    fun jsonDao(): EntryDao = holderDao()

    fun jsonHolderDao(): EntryDao = holderDao()

    fun callerIdDao(): EntryDao = holderDao()

    /**
     * Single instance built on the application context. A version change without a migration drops
     * and recreates the tables, losing entries and cart rows.
     */
    companion object : SingletonHolder<UniDatabase,Context>({
        val builder = Room.databaseBuilder(
                it.applicationContext,
                UniDatabase::class.java, "holder.db")
        builder.fallbackToDestructiveMigration()
        builder.build()
    })

}
