package com.torlelin.presenter

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.PaymentsResponse
import com.torlelin.model.ProfileAccountBalance
import com.torlelin.viewmodel.ApiViewModel
import k.l
import k.n.c.a_2
import k.u.b_2
import rx.schedulers.Schedulers

class PaymentBalancePresenter(private val context: Context, private val listener: PaymentBalanceView) : ApiViewModel() {

    init {
        compositeSubscription = b_2()
    }

    interface PaymentBalanceView : BaseView {
        fun onLoading(isLoading: Boolean)

        fun onCurrentBalanceLoad(balance: String)
    }

    fun loadBalance() {
        listener.onLoading(true)
        val s = service.paymentProfileRx(false, false)
                .Y(Schedulers.io())
                .F(a_2.b())
                .T(object : l<PaymentsResponse>() {
                    override fun onCompleted() {

                    }

                    // Loading is switched off here and in onNext, because onCompleted does
                    // nothing.
                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        loadGenericError(context, e, listener)
                    }

                    override fun onNext(paymentsResponse: PaymentsResponse) {
                        listener.onLoading(false)
                        // Only the first payment whose profile is a ProfileAccountBalance is used.
                        // With none, the safe cast gives null and the text becomes "$null".
                        val filter = paymentsResponse.payments.map { it.profile }.find { it is ProfileAccountBalance }
                        listener.onCurrentBalanceLoad("\$${(filter as? ProfileAccountBalance)?.balanceAvailable}")
                    }

                })

        compositeSubscription.a(s)
    }

}
