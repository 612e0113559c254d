/*
 * Cancels an email account by turning off auto-renew on its one mailbox, and tells a
 * CancelEmailView how the request goes. The account is read from dataHolder when the presenter is
 * built. showNextBillDescription formats the account's next bill date, and cancelAccount sends the
 * request off the main thread and reports the result on it.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.CancelEmailPayload
import com.torlelin.model.Event
import com.torlelin.model.MailBox
import com.torlelin.model.RxBus
import com.torlelin.model.email.Account
import com.torlelin.viewmodel.ApiViewModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Cancels the email account stored under callerId: its mailbox stops renewing, so the account
 * ends on its next bill.
 */
class CancelEmailPresenter(private val context: Context, private val callerId: String, private val listener: CancelEmailView)
    : ApiViewModel() {

    /**
     * Construction fails unless dataHolder holds an Account under callerId.
     */
    private val account = dataHolder.get(callerId) as Account

    init {
        // This is created here because cancelAccount adds its request to it.
        compositeSubscription = CompositeSubscription()
    }

    /**
     * With a null nextBill, Joda's DateTime takes the current time.
     */
    fun showNextBillDescription() {
        // The date is formatted in UTC with the full date style of the default locale.
        val date = DateTime(account.nextBill, DateTimeZone.UTC).toString(DateTimeFormat.fullDate())
        listener.onBottomDescription(context.getString(R.string.will_be_cancelled_on_next_bill) + ": " + date)
    }

    fun cancelAccount() {
        listener.onLoading(true)
        // Splits the address at each @: the part before the first @ becomes the mailbox name, and
        // the next part becomes the domain in the request. A null address, or one with no @,
        // throws.
        val (username, target) = account.address!!.split("@")
        val payload = CancelEmailPayload(mailboxes = listOf(MailBox(lhs = username, autoRenew = false)))

        compositeSubscription.add(service.cancelEmailAccount(sessionManager.refreshUser()?.token, target, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    account.autoRenew = false
                    RxBus.getDefault().send(Event(Event.REGISTERED_DOMAIN_UPDATE))
                    listener.onLoading(false)
                    listener.onCancelled(account.address)
                }, {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                }))
    }

    interface CancelEmailView : BaseView {
        fun onBottomDescription(text: CharSequence)
        fun onCancelled(email: String)
        fun onLoading(current: Boolean)
    }
}
