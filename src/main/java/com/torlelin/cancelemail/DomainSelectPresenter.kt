/*
 * Loads a growing, paged list of registered domains and, for a chosen domain, its email product
 * status, reporting loading state, results and errors to a DomainSelectView. Page requests sit in
 * domainSubscriptions, apart from the inherited compositeSubscription that holds the checkout
 * listener and email loads, so cancelDomainRequests drops only pending pages. The page counter and
 * the domains list persist across loadDomains calls until resetPagination clears them.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.PaginatedGlobalDomainsResponse
import com.torlelin.model.PaginationHeader
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class DomainSelectPresenter(val context: Context, val listener: DomainSelectView) :
    ApiViewModel() {

    /**
     * One-based page number sent in the pagination header; loadDomains advances it before
     * requesting.
     */
    private var page = 1
    /**
     * Holds every page loaded since the last reset; the same list instance goes to onDomains, so
     * the view always gets all pages so far, not just the newest.
     */
    private val domains = mutableListOf<RegisteredDomain>()
    /**
     * Reassigned by cancelDomainRequests because an unsubscribed CompositeSubscription immediately
     * unsubscribes anything added to it afterwards.
     */
    private var domainSubscriptions = CompositeSubscription()

    private object CheckoutEventFilter {
        fun isCheckoutEvent(event: Event): Boolean {
            return Event.EMAIL_CHECKOUT_COMPLETED == event.type
        }
    }

    private object EmptyErrorAction : Action1<Throwable> {
        /**
         * Bus errors are ignored; after onError the bus subscription has ended and no further
         * checkout events reach the view.
         */
        override fun call(t: Throwable) {
        }
    }

    private object DomainListMapper {
        // Emits the domains of the first group in the response
        fun call(response: PaginatedGlobalDomainsResponse): Observable<RegisteredDomain> {
            // An empty registeredDomains list makes this indexing throw, which flatMap passes to
            // the error callback in loadDomains.
            return Observable.from(response.globalDomains.registeredDomains[0])
        }
    }


    init {
        compositeSubscription = CompositeSubscription()
        subscribeCheckoutEvents()
    }

    private fun subscribeCheckoutEvents() {
        val subscription = RxBus.getDefault().toObservable()
            .filter {
                CheckoutEventFilter.isCheckoutEvent(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onCheckoutCompleted()
            }, EmptyErrorAction)
        compositeSubscription.add(
            subscription
        )
    }

    fun loadDomainEmails(domainName: String?) {
        listener.onLoading(true)
        val user = sessionManager.refreshUser()
        val token = user?.token
        // Held in compositeSubscription rather than domainSubscriptions, so cancelDomainRequests
        // leaves it running; loading is cleared on both success and error.
        val subscription = service.domainEmails(token, domainName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val email = CreateEmail(response)
                email.domainName = domainName
                listener.onRegisteredDomainSelected(email)
                listener.onLoading(false)
            }, { e ->
                loadGenericError(context, e, listener)
                listener.onLoading(false)
            })
        compositeSubscription.add(
            subscription
        )

    }


    fun loadDomains(query: String? = null, incrementPage: Boolean? = null) {
        listener.onLoading(true)
        // A null or false incrementPage reloads the current page; for example, starting from 1,
        // two calls with true make the request ask for page 3, 60 items sorted by reg_update_date
        // descending.
        if (incrementPage == true)
            page++
        val user = sessionManager.refreshUser()
        val token = user?.token
        val paginationHeader = PaginationHeader("reg_update_date", page, 60, "desc")
        paginationHeader.query = query
        val subscription = service.globalDomainsRx(token, paginationHeader)
            .subscribeOn(Schedulers.io())
            .flatMap(DomainListMapper::call)
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                domains.addAll(data)
                listener.onDomains(domains)
                listener.onLoading(false)
            }, { e ->
                loadGenericError(context, e, listener)
                listener.onLoading(false)
            })

        domainSubscriptions.add(
            subscription
        )
    }


    fun cancelDomainRequests() {
        domainSubscriptions.unsubscribe()
        // The pending page requests are unsubscribed, and the new container receives later
        // ones.
        domainSubscriptions.clear()
        domainSubscriptions = CompositeSubscription()
    }

    /**
     * Does not cancel requests in flight; a page arriving after this call is appended to the
     * emptied list.
     */
    fun resetPagination() {
        page = 1
        domains.clear()
    }

    override fun unsubscribeAll() {
        super.unsubscribeAll()
        // Afterwards domainSubscriptions stays unsubscribed, so any later loadDomains request is
        // unsubscribed as soon as it is added.
        domainSubscriptions.clear()
        domainSubscriptions.unsubscribe()
    }

    interface DomainSelectView : BaseView {
        fun onLoading(isLoading: Boolean)
        fun onDomains(domainData: MutableList<RegisteredDomain>)
        fun onRegisteredDomainSelected(domain: CreateEmail)
        fun onCheckoutCompleted()
    }

}
