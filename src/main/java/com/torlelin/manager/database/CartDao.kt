/*
 * Room access to the domain_cart table, which holds one row per domainId with an optional term.
 */
package com.torlelin.manager.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CartDao {

    @Query("SELECT * FROM domain_cart")
    fun getAll(): List<DomainCart>

    @Query("DELETE FROM domain_cart WHERE domainId in (:ids)")
    fun deleteIds(ids: List<String>)

    @Query("DELETE FROM domain_cart")
    fun deleteAll()

    /**
     * REPLACE overwrites any row with the same domainId and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cart: DomainCart): Long

    @Query("UPDATE domain_cart SET term = :term WHERE domainId = :domainId")
    fun updateTerm(domainId: String, term: Int)

    /**
     * Uses Room's default abort strategy, so one duplicate domainId makes the whole batch fail.
     */
    @Insert
    fun insertAll(carts: List<DomainCart>)
}
