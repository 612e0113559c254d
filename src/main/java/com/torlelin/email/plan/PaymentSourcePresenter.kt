/*
 * Shows an email contract's accounts, invoice history and payment source, and lets the payment
 * profile be switched. On creation it looks up a Status by the caller id, subscribes to bus events
 * and reports the formatted domain. Plan, cancellation and domain events call loadContract. That
 * method fills in each account's billing data and pushes the results to the view. A CHANGE_PAYMENT
 * event posts the new profile id and, on success, calls loadContract again. All subscriptions
 * share one CompositeSubscription.
 */
package com.torlelin.email.plan

import android.content.Context
import com.google.gson.JsonObject
import com.torlelin.listener.BaseView
import com.torlelin.manager.Utils
import com.torlelin.model.Event
import com.torlelin.model.Payment
import com.torlelin.model.RxBus
import com.torlelin.model.email.Account
import com.torlelin.model.email.EmailPlan
import com.torlelin.model.email.Invoice
import com.torlelin.model.email.Status
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PaymentSourcePresenter(
        val context: Context,
        private val callerId: String,
        val listener: PaymentSourceView
) : ApiViewModel() {

    /**
     * Resolved once at construction. The cast throws ClassCastException if the holder entry under
     * callerId is not a Status. Its domainName and contractId are read by every request below.
     */
    private val status = dataHolder.find(callerId) as Status

    interface PaymentSourceView : BaseView {

        fun onEmails(emails: List<Account>)

        fun onDomain(domain: String?)

        fun onHistory(invoices: List<Invoice>)

        fun onPaymentSource(payment: Payment?)

        fun onLoading(shouldDisable: Boolean)

    }

    init {
        // Must exist before subscribeEvents adds to it.
        compositeSubscription = CompositeSubscription()

        subscribeEvents()

        // A null domain name is passed on as null instead of being formatted.
        listener.onDomain(status.domainName?.let { Utils.formatDomain(it) })
    }

    private fun changePaymentProfile(id: Int) {
        listener.onLoading(true)

        val params = JsonObject()
        params.addProperty("payment_profile_id", id)

        compositeSubscription.add(service.changePaymentSource(
                sessionManager.refreshUser()?.token,
                status.domainName,
                params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is cleared before the reload, and the reload is what brings the new
                    // payment source to the view through onPaymentSource.
                    listener.onLoading(false)
                    loadContract()
                }, {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                }))
    }

    private fun subscribeEvents() {
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event -> Event.CHANGE_EMAIL_PLAN == event.type || Event.EMAIL_CANCELED == event.type || Event.REGISTERED_DOMAIN_UPDATE == event.type }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadContract() }, { }, { }))

        // Unlike the subscription above, this one sets no schedulers, so changePaymentProfile
        // starts on whatever thread sends the event.
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter { event -> Event.CHANGE_PAYMENT == event.type }
                .map { event -> event.data as Payment }
                .subscribe({ changePaymentProfile(it.id) }, { }, { }))
    }

    fun loadContract() {
        // A contract whose productType is not "email" is dropped, so the view gets neither data
        // nor an error for it.
        compositeSubscription.add(service.contract(
                sessionManager.refreshUser()?.token, status.contractId)
                .subscribeOn(Schedulers.io())
                .filter { c -> c.productType == "email" }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ c ->
                    for (account in c.accounts) {
                        account.nextBill = c.nextInvoice
                        account.contractId = status.contractId
                        // Every account gets the contract-wide totalPrice and its own planName.
                        // The term is productTerm uppercased, so "monthly" maps to the constant
                        // MONTHLY.
                        account.emailPlan = EmailPlan(
                                c.totalPrice,
                                EmailPlan.Term.valueOf(c.productTerm.uppercase()),
                                account.planName)
                    }

                    listener.onEmails(c.accounts)
                    listener.onHistory(c.invoices)
                    listener.onPaymentSource(c.paymentProfile?.payment)

                    // The enriched accounts are broadcast as event EMAIL_ACCOUNTS for other subscribers.
                    RxBus.getDefault().send(Event(Event.EMAIL_ACCOUNTS, c.accounts))
                }, {
                    loadGenericError(context, it, listener)
                }))
    }

}
