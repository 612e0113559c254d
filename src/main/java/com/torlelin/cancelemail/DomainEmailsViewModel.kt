/*
 * Listens on the shared RxBus for HOME_BANNERS events, pulls a pair of registered domains and
 * email services out of each, and passes the services and a has-domains flag to the view on the
 * main thread. The filter and extractor objects run in that order in one chain. The chain's
 * subscription is kept in the composite subscription created at construction. Event data that is
 * not a Pair is reported as a retryable generic error.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.model.email.Service
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription

class DomainEmailsViewModel(val context: Context, val listener: DomainEmailsView) : ApiViewModel() {

    /**
     * Callbacks the subscription below invokes on the main thread; onLoading is only ever called
     * here with false.
     */
    interface DomainEmailsView: BaseView {
        fun onLoading(loading: Boolean)

        fun onEmails(services: List<Service>, hasDomains: Boolean)
    }

    init {
        // Must be assigned before loadEmails runs, because it adds its subscription to this
        // object.
        compositeSubscription = CompositeSubscription()
        // Only subscribes; the data arrives later through an event of type HOME_BANNERS.
        loadEmails()
    }

    private fun loadEmails() {
        val subscription = RxBus.getDefault().toObservable()
                .filter(EmailsEventFilter)
                .map(EmailsDataExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null means the event data failed the cast in EmailsDataExtractor; the
                    // loading flag is left unchanged on this path.
                    if (it == null) {
                        loadGenericErrorRetryable(context, Throwable(), listener)
                        return@subscribe
                    }

                    listener.onLoading(false)
                    // hasDomains is true when the domain list is not empty.
                    listener.onEmails(it.second, it.first.isNotEmpty())
                }, {
                    // After an error the subscription ends, so later type HOME_BANNERS events are ignored.
                    listener.onLoading(false)
                    loadGenericErrorRetryable(context, it, listener)
                })

        compositeSubscription.add(subscription)
    }

    private object EmailsEventFilter : Func1<Event, Boolean> {
        override fun call(event: Event): Boolean {
            return Event.HOME_BANNERS == event.type
        }
    }

    private object EmailsDataExtractor : Func1<Event, Pair<List<RegisteredDomain>, List<Service>>?> {
        override fun call(event: Event): Pair<List<RegisteredDomain>, List<Service>>? {
            // Generic types are erased at runtime, so this safe cast only checks that data is a
            // Pair; any other value gives null.
            return event.data as? Pair<List<RegisteredDomain>, List<Service>>
        }
    }
}
