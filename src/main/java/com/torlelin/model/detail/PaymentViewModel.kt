/*
 * Shows the checkout's payment method, if there is one, and a click opens the renew payment
 * methods screen with the checkout total. The PaymentMethodItem is built once in init when a
 * payment is present. Every getter reads from it, so they return null, and the placeholder shows,
 * when it is absent.
 */
package com.torlelin.model.detail

import android.app.Activity
import android.content.Context
import android.view.View
import com.torlelin.manager.IntentFactory
import com.torlelin.model.ViewCheckoutPayment
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.viewmodel.PaymentMethodItem

class PaymentViewModel(private val context: Context,
                       val viewCheckoutPayment: ViewCheckoutPayment) : ApiViewModel() {

    private var payments: PaymentMethodItem? = null

    init {
        payments = if(viewCheckoutPayment.payment != null) {
            // When a payment exists, the context must be an Activity, or this cast throws
            // ClassCastException.
            PaymentMethodItem(context as Activity, viewCheckoutPayment.payment, null, null)
        } else {
            null
        }
    }

    fun onTotalClick(view: View) {
        context.startActivity(IntentFactory.intentForRenewPaymentMethods(context, viewCheckoutPayment.total))
    }

    fun getPlaceholderVisibility() = if (payments == null) View.VISIBLE else View.GONE

    fun getContentVisibility() = if (payments != null) View.VISIBLE else View.GONE

    fun getPaymentName() = payments?.displayText

    fun getPaymentDescription() = payments?.typeName

    fun getIcon() = payments?.icon
}
