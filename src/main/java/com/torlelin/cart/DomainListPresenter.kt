/*
 * Passes the listener the domain list stored in the shared data holder under callerId; nothing is
 * fetched here, and the stored value is cast to List<Domain>.
 */
package com.torlelin.cart

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.Domain
import com.torlelin.viewmodel.ApiViewModel

class DomainListPresenter(
    context: Context,
    private val callerId: String,
    private val listener: DomainListListener
) : ApiViewModel() {

    fun loadDomains() {
        val domains = dataHolder.get(callerId) as List<Domain>
        listener.onDomainsLoad(domains)
    }

    interface DomainListListener : BaseView {
        fun onDomainsLoad(domains: List<Domain>)
    }
}
