/*
 * Loads the payment profile once and reports the account balance to the view as text. The request
 * runs on the io scheduler and is observed on the main thread. Loading is switched off on both the
 * success and error paths, and errors are passed to loadGenericError.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.PaymentsResponse
import com.torlelin.model.ProfileAccountBalance
import com.torlelin.viewmodel.ApiViewModel
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers

class PaymentBalancePresenter(private val context: Context, private val listener: PaymentBalanceView) : ApiViewModel() {

    init {
        compositeSubscription = CompositeSubscription()
    }

    interface PaymentBalanceView : BaseView {
        fun onLoading(isLoading: Boolean)

        fun onCurrentBalanceLoad(balance: String)
    }

    fun loadBalance() {
        listener.onLoading(true)
        val s = service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<PaymentsResponse>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        loadGenericError(context, e, listener)
                    }

                    override fun onNext(paymentsResponse: PaymentsResponse) {
                        listener.onLoading(false)
                        // Picks the first profile that is a ProfileAccountBalance; filter is null
                        // when there is none.
                        val filter = paymentsResponse.payments.map { it.profile }.find { it is ProfileAccountBalance }
                        // A dollar sign is put before the string form of balanceAvailable, so a
                        // balanceAvailable of 12.5 is shown as "$12.5".
                        listener.onCurrentBalanceLoad("\$${(filter as? ProfileAccountBalance)?.balanceAvailable}")
                    }

                })

        // Kept in the presenter's subscription set so it is disposed of together with the
        // presenter.
        compositeSubscription.add(s)
    }

}
