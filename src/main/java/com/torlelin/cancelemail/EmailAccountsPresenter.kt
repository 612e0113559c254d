/*
 * Shows the email services of one domain to an EmailAccountsView, marking each with DNS conflict
 * and next-bill data and building a FixDns record. The lateinit mProductStatusResponse is the
 * shared state: requestEmailsAsync fills it from the in-memory cache or stored JSON for callerId,
 * and fetchProductStatus replaces it from the network. notifyEmails, getStatus and
 * fetchProductStatus all read it, so requestEmailsAsync must have completed first. Bus events of
 * four types trigger a refetch for the current domain.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.GsonProvider
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.ProductStatusResponse
import com.torlelin.model.email.Service
import com.torlelin.view.custom.FixDns
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EmailAccountsPresenter(
    val context: Context,
    val callerId: String,
    val listener: EmailAccountsView
) : ScopedFormItem() {

    private object EmailEventFilter {
        fun isEmailEvent(event: Event): Boolean {
            return Event.REGISTERED_DOMAIN_UPDATE == event.type || Event.EMAIL_CHECKOUT_COMPLETED == event.type || Event.EMAIL_CANCELED == event.type || Event.CHANGE_EMAIL_PLAN == event.type
        }
    }

    /**
     * Reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mProductStatusResponse: ProductStatusResponse

    interface EmailAccountsView : BaseView {
        fun onLoading(isLoading: Boolean)
        fun onEmails(
            emails: List<Service>?,
            domainName: String?,
            fixDns: FixDns
        )
    }

    init {
        compositeSubscription = CompositeSubscription()
        subscribeEmailEvents()
    }

    private fun subscribeEmailEvents() {
        val subscription = RxBus.getDefault().toObservable().filter {
            EmailEventFilter.isEmailEvent(it)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Event>() {
                override fun onNext(message: Event) {

                    // The refetch reuses the domain name of the current response; loading is
                    // switched on here, while the error path of fetchProductStatus switches it
                    // off.
                    listener.onLoading(true)
                    fetchProductStatus()
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

            })
        compositeSubscription.add(
            subscription
        )
    }

    private fun notifyEmails() {
        val emails = mProductStatusResponse.services
        // Null flags count as false; for example, dnsChanges null with nsChangesRequired true
        // still yields conflicts true.
        val conflicts = mProductStatusResponse.dnsChanges?.changesRequired == true || mProductStatusResponse.nsChangesRequired == true
        emails?.forEach {
            it.hasDnsConflicts = conflicts
            it.nextBill = mProductStatusResponse.status?.nextInvoice
        }
        // The !! operators throw NullPointerException when regDomainId or the status domain name
        // is missing.
        val fixDns = FixDns(mProductStatusResponse.regDomainId!!, mProductStatusResponse.status?.domainName!!, mProductStatusResponse.dnsChanges?.changesRequired == true, mProductStatusResponse.nsChangesRequired == true)
        listener.onEmails(emails, mProductStatusResponse.status?.domainName, fixDns)
    }

    fun fetchProductStatus() {
        val user = sessionManager.refreshUser()
        val token = user?.token
        // Queries the domain named in the last response, so the result replaces the state for that
        // same domain.
        val subscription = service.domainEmails(token, mProductStatusResponse.status?.domainName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mProductStatusResponse = response
                notifyEmails()
            }, { e ->
                listener.onLoading(false)
                loadGenericError(context, e, listener)
            })
        compositeSubscription.add(
            subscription
        )
    }

    fun requestEmailsAsync() = launch {
        val response = GlobalScope.async {
            val jsonHolderDao = UniDatabase.getInstance(context).jsonHolderDao()
            val json = jsonHolderDao.findByKey(callerId)?.json
            // Keeps the stored responses table small
            if (jsonHolderDao.count() > 20) {
                jsonHolderDao.deleteAll()
            }
            // In-memory copy first, then the stored JSON
            val cached = DataHolder.getCached(callerId) as? ProductStatusResponse
            if (cached != null) {
                return@async cached
            }
            val gson = GsonProvider.gson()
            // A missing or blank stored value yields null.
            if (!json.isNullOrBlank()) gson.fromJson(json, ProductStatusResponse::class.java) else null
        }.await()
        // Throws NullPointerException when neither the cache nor stored JSON held a response.
        mProductStatusResponse = response!!
        notifyEmails()
    }

    fun getStatus() = mProductStatusResponse.status

}
