/*
 * Singleton gateway to the cart DAO of UniDatabase, which it fetches from the Context on every
 * call. Each blocking method throws IllegalThreadStateException when called on the main thread.
 * The Async variants instead return a Deferred started in GlobalScope, which the caller awaits.
 */
package com.torlelin.manager.database

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object DomainStore {
    @JvmField
    val instance: DomainStore = this

    /**
     * Compares against the main Looper's thread, so the check also works from threads that have no
     * Looper.
     */
    private fun assertNotMainThread() {
        if (Thread.currentThread() == Looper.getMainLooper().thread) throw IllegalThreadStateException("Call must be done out of Main Thread")
    }

    fun getAllAsync(context: Context) = GlobalScope.async { UniDatabase.getInstance(context).cartDao().getAll() }

    fun getAll(context: Context) = run {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().getAll()
    }

    /**
     * This check runs inside the coroutine on GlobalScope's default dispatcher, not on the
     * caller's thread.
     */
    fun deleteAsync(context: Context, domainsId: List<String>) = GlobalScope.async {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().deleteIds(domainsId)
    }

    fun delete(context: Context, domainsId: List<String>) = run {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().deleteIds(domainsId)
    }

    fun saveAsync(context: Context, domainId: String) = GlobalScope.async { UniDatabase.getInstance(context).cartDao().insert(DomainCart(domainId)) }

    fun save(context: Context, domainId: String) = run {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().insert(DomainCart(domainId))
    }

    /**
     * Maps each id to a DomainCart and inserts them all in one insertAll call.
     */
    fun saveAll(context: Context, domains: List<String>) = run {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().insertAll(domains.map { DomainCart(it) })
    }

    fun updateTerm(context: Context, domainId: String, term: Int) = run {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().updateTerm(domainId, term)
    }

    @JvmStatic
    fun clearAll(context: Context) = run {
        assertNotMainThread()
        UniDatabase.getInstance(context).cartDao().deleteAll()
    }

    fun deleteAll(context: Context) = clearAll(context)
}
