/*
 * Backs one row in a list of saved payment methods. From the Payment's type and primary flag it
 * derives the row's label, type name, icon and expand/collapse visibilities. It also offers a
 * popup menu to delete the method or make it primary. Both menu actions go through
 * updatePaymentProfile, which sends one field named by the action, set to true, to the API. It
 * reports loading, success or errors back through the PaymentActionCallback. The expanded flag set
 * by setExpanded is the only local state, and it drives the visibility getters and whether
 * togglePrimary acts.
 */
package com.torlelin.viewmodel

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

import com.google.gson.JsonObject
import com.google.gson.JsonElement
import com.torlelin.R
import com.torlelin.adapter.PaymentActionCallback
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.manager.SessionManager
import com.torlelin.manager.TorlelinApplication
import com.torlelin.model.BaseProfilePayment
import com.torlelin.model.Payment
import com.torlelin.network.TorlelinApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * callback may be null, and each use of it goes through a safe call.
 */
open class PaymentMethodItem(val activity: Activity, private val payment: Payment, private val listener: PaymentMethodItem.PaymentItemListener?, private val callback: PaymentActionCallback?) : ApiViewModel() {

    private var visible = false

    /**
     * Builds a new PayPalPaymentViewModel, with no listener or callback, on every read just to
     * take its email. The balance and card-number getters below work the same way.
     */
    private val payPalEmail: String
        get() = PayPalPaymentViewModel(activity, payment, null, null).email

    private fun showRemoveDialog() {
        val context = TorlelinApplication.getContext()
        val builder = AlertDialog.Builder(activity, R.style.CustomThemeDialog)
        builder.setTitle(context.getString(R.string.remove_item))
        builder.setMessage(context.getString(R.string.dialog_payment_remove_item_content))
        // Only the positive button sends the delete request; cancel just dismisses the dialog.
        builder.setPositiveButton(context.getString(R.string.dialog_remove)) { _, _ -> updatePaymentProfile("delete") }
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null)
        builder.show()
    }

    private fun updatePaymentProfile(action: String) {
        this@PaymentMethodItem.callback?.onLoading(true)
        val user = SessionManager.getInstance().user
        // Requires a logged-in user, since the !! throws otherwise. The payment id is forced the
        // same way when the request is built.
        val token = user!!.token
        val fields = JsonObject()
        // The caller picks the field name, so the body is e.g. {"delete": true} or {"is_primary":
        // true}.
        fields.addProperty(action, true)
        TorlelinApi.clearResponseCache()
        val endpoint = TorlelinApi.getInstance().createEndpoint()
        endpoint.updateOrDeletePaymentProfile(token, payment.id!!, fields).enqueue(object : Callback<JsonElement> {
            // onLoading(false) runs first in both outcomes so loading stops either way. A failure
            // is then shown through listener, logged, and also passed to callback.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                this@PaymentMethodItem.callback?.onLoading(false)
                loadGenericError(null, call.request().toString(), t, listener)
                AppLogger.reportError(this@PaymentMethodItem.javaClass.simpleName, t, call.request().toString())
                this@PaymentMethodItem.callback?.onGenericError(t.toString())
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                this@PaymentMethodItem.callback?.onLoading(false)
                if (response.isSuccessful) {
                    this@PaymentMethodItem.callback?.onSuccess()
                } else {
                    // A non-successful reply only goes to loadGenericError, so callback gets
                    // neither onSuccess nor onGenericError.
                    loadGenericError(response, call.request().toString(), listener)
                }
            }
        })
    }

    private val balanceText: String
        get() = AccountBalancePaymentViewModel(activity, payment, null, null).balanceLabel

    private val cardNumberText: String
        get() = CreditCardViewModel(activity, payment, null, null).maskedCardNumber

    fun showOptionsMenu(view: View) {
        val context = view.context
        val red = ForegroundColorSpan(ContextCompat.getColor(context, R.color.error))
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.payment_method_edit_item_menu)
        val menu = popup.getMenu()

        val deleteTitle = SpannableString(menu.findItem(R.id.item_delete_payment).title)
        // The set-default entry is hidden when this method is already primary.
        menu.findItem(R.id.item_set_default_payment).isVisible = !isPrimary
        // The red span runs from 0 to the title's length, so it colours the whole delete title.
        deleteTitle.setSpan(red, 0, deleteTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        menu.findItem(R.id.item_delete_payment).title = deleteTitle
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.item_delete_payment -> showRemoveDialog()
                R.id.item_set_default_payment -> updatePaymentProfile("is_primary")
            }
            // Returning false marks the click as not consumed, although the chosen action has
            // already started.
            false
        }
        popup.show()
    }

    fun setExpanded(expanded: Boolean) {
        visible = expanded
    }

    val displayText: String
        get() {
            return when (payment.type) {
                // For example, a balance label of 12.00 yields the current_balance string followed
                // by ": 12.00".
                BaseProfilePayment.TYPE_ACCOUNT_BALANCE -> activity.getString(R.string.current_balance) + ": " + balanceText
                BaseProfilePayment.TYPE_PAY_PAL -> payPalEmail
                BaseProfilePayment.TYPE_CREDIT_CARD -> cardNumberText
                BaseProfilePayment.TYPE_WIRE_TRANSFER -> activity.getString(R.string.wire_transfer)
                else -> activity.getString(R.string.unknown_payment)
            }
        }

    val typeName: String
        get() {
            return when (payment.type) {
                BaseProfilePayment.TYPE_ACCOUNT_BALANCE -> activity.getString(R.string.account_balance)
                BaseProfilePayment.TYPE_PAY_PAL -> activity.getString(R.string.paypal)
                BaseProfilePayment.TYPE_CREDIT_CARD -> activity.getString(R.string.credit_card)
                BaseProfilePayment.TYPE_WIRE_TRANSFER -> activity.getString(R.string.wire_transfer)
                else -> activity.getString(R.string.unknown_payment)
            }
        }

    /**
     * Tinted only when primaryVisibility is VISIBLE, that is, when the row is both expanded and
     * primary.
     */
    val background: Drawable?
        get() = if (primaryVisibility == View.VISIBLE) ContextCompat.getDrawable(activity, R.color.background_soft) else null

    val primaryVisibility: Int
        get() = if (isPrimary && visible) View.VISIBLE else View.GONE

    val expandedVisibility: Int
        get() = if (visible) View.VISIBLE else View.GONE

    val collapsedVisibility: Int
        get() = if (visible) View.GONE else View.VISIBLE

    val icon: Drawable?
        get() {
            return when (payment.type) {
                BaseProfilePayment.TYPE_ACCOUNT_BALANCE -> ContextCompat.getDrawable(activity, R.drawable.ic_account_balance)
                BaseProfilePayment.TYPE_PAY_PAL -> ContextCompat.getDrawable(activity, R.drawable.ic_paypal)
                BaseProfilePayment.TYPE_CREDIT_CARD -> CreditCardViewModel(activity, payment, null, null).cardIcon
                // Wire transfer reuses the account-balance icon, and unknown types fall back to
                // the credit-card icon.
                BaseProfilePayment.TYPE_WIRE_TRANSFER -> ContextCompat.getDrawable(activity, R.drawable.ic_account_balance)
                else -> ContextCompat.getDrawable(activity, R.drawable.ic_credit_card)
            }
        }

    val isPrimary: Boolean
        get() = payment.isPrimary!!

    fun togglePrimary(view: View) {
        // Acts only on a collapsed, non-primary row. It sets isPrimary to true locally and
        // notifies the listener, with no API call here.
        if (!payment.isPrimary!! && !visible) {
            payment.isPrimary = !payment.isPrimary!!
            listener?.onItemSelected(payment)
        }
    }

    interface PaymentItemListener : BaseView {
        fun onItemSelected(payment: Payment)
    }

}
