/*
 * Loads the user's subscription statuses from the API, keeps only email products with at least one
 * active account, and reports the result to the listener as either a list or an empty state. On
 * construction it also listens on the shared RxBus, so email-canceled or plan-change events
 * trigger a reload on the main thread. The bus subscription and every load go into the same
 * CompositeSubscription.
 */
package com.torlelin.email.plan

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Status
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SubscriptionsPresenter(val context: Context,
                             val listener: SubscriptionsListener) : ApiViewModel() {

    init {
        // The composite must exist before subscribeToEvents adds to it, so this assignment has to
        // stay ahead of that call.
        compositeSubscription = CompositeSubscription()

        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // reload the subscriptions when one of these bus event types arrives
        val subscription = RxBus.getDefault().toObservable()
                .filter { event -> Event.EMAIL_CANCELED == event.type || Event.CHANGE_EMAIL_PLAN == event.type }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each matching event starts a fresh request with no debouncing, so two quick
                    // events give two requests and two listener callbacks.
                    loadSubscriptions()
                }) {}

        compositeSubscription.add(subscription)
    }

    fun loadSubscriptions() {
        // The token is null when refreshUser() returns null; the two true flags are passed through
        // unchanged.
        val subscription = service.subscriptions(sessionManager.refreshUser()?.token, true, true)
                .flatMap { statuses -> Observable.from(statuses) }
                .filter { s -> "email" == s.productType && (s.activeAccounts ?: 0) > 0  }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A status with null activeAccounts counts as 0 and is dropped; if nothing
                    // passes, toList still emits an empty list, which lands here.
                    if (it.isEmpty()) {
                        listener.onEmptySubscriptions()
                        return@subscribe
                    }
                    listener.onEmails(it)
                }) {
                    // Any failure in the request or the mapping goes to the shared generic error
                    // handler, and neither listener callback runs.
                    loadGenericError(context, it, listener)
                }

        compositeSubscription.add(subscription)
    }

    /**
     * Implemented by the screen; on a successful load exactly one of the two callbacks fires.
     */
    interface SubscriptionsListener : BaseView {

        fun onEmails(emails: List<Status>)

        fun onEmptySubscriptions()
    }
}
