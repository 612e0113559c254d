/*
 * Writes the id list given at construction into DomainStore using the application context, run as
 * a map step in an Rx chain whose emitted result is Unit.
 */
package com.torlelin.cart

import android.content.Context
import com.torlelin.manager.TorlelinApplication
import com.torlelin.manager.database.DomainStore
import com.torlelin.model.RegisteredDomain
import rx.functions.Func1

internal class DomainSaver(private val ids: List<String>) : Func1<List<RegisteredDomain>, Unit> {
    fun saveDomains(items: List<RegisteredDomain>) {
        val context: Context = TorlelinApplication.getContext()
        DomainStore.saveAll(context, ids)
    }

    override fun call(items: List<RegisteredDomain>) {
        saveDomains(items)
    }
}
