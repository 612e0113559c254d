/*
 * Room row for one cart entry, keyed by domainId, with an optional term.
 */
package com.torlelin.manager.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "domain_cart")
data class DomainCart(
    @PrimaryKey var domainId: String,
    var term: Int? = null
)
