/*
 * Loads the email plans available to an account and submits a plan change, reporting each result
 * through a PlanListener. The account is looked up once from dataHolder by callerId when the
 * presenter is built. load keeps the plans on the account's current term, marks the account's own
 * plan as checked, and passes the list to onPlans with the checked plan first and the rest by
 * descending price. changePlan posts the chosen plan name for the account's mailbox. Both calls
 * send onLoading(false) on success and on error, and add their subscriptions to one
 * CompositeSubscription.
 */
package com.torlelin.cancelemail

import android.content.Context
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.CreateEmailPayload
import com.torlelin.model.MailBox
import com.torlelin.model.email.Account
import com.torlelin.model.email.EmailPlan
import com.torlelin.viewmodel.ApiViewModel
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import com.google.gson.JsonObject

class EmailPlanPresenter(private val context: Context, private val callerId: String, private val listener: PlanListener)
    : ApiViewModel() {

    /**
     * The cast fails at construction if the entry for callerId is missing or is not an Account.
     */
    private val account = dataHolder.get(callerId) as Account

    init {
        compositeSubscription = CompositeSubscription()
    }

    fun load() {
        listener.onLoading(true)

        val subscription = service.emailPricingTrial(sessionManager.refreshUser()?.token, account.address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<EmailPlan>> { plans ->
                    val filtered = plans.filter {
                        // Plans on a different term are dropped, so if the account has no
                        // emailPlan, only plans with a null term are kept.
                        it.term == account.emailPlan?.term
                    }.sortedWith(PriceComparator())

                    // After PriceComparator the list runs from highest to lowest price. With
                    // prices 30, 20 and 10, the 30 plan gets this drawable and the 10 plan gets
                    // the next one. A single plan receives both and keeps the second.
                    filtered.firstOrNull()?.image = ContextCompat.getDrawable(context, R.drawable.ic_house_medium)
                    filtered.lastOrNull()?.image = ContextCompat.getDrawable(context, R.drawable.ic_house_for_sale)

                    // Only the first plan with the account's planName is marked. If none matches,
                    // nothing is checked and the order rests on price alone.
                    filtered.firstOrNull { it.planName == account.planName }?.apply {
                        checked = true
                        this.current = checked
                    }

                    // Checked plan first, then by descending price
                    val sorted = filtered.sortedWith(TieBreakComparator(CheckedComparator<EmailPlan>()))
                    listener.onPlans(sorted)

                    listener.onLoading(false)
                }, Action1<Throwable> {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                })
        compositeSubscription.add(subscription)
    }

    fun changePlan(plan: EmailPlan?) {
        listener.onLoading(true)
        // The address must contain an "@". For "a@b@c" the domain is just "b".
        val (localPart, domainName) = account.address!!.split("@")
        val payload = CreateEmailPayload(listOf(MailBox(plan?.planName, null, null, localPart)), account.emailPlan?.term)
        val subscription = service.changePlan(sessionManager.refreshUser()?.token, domainName, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<JsonObject> { n ->
                    listener.onLoading(false)
                    // A change counts as done only when the response carries a true "success"
                    // field. Any other response is reported as an error whose message is its full
                    // JSON text.
                    if (n.has("success") && n.get("success").getAsBoolean()) {
                        listener.onPlanChanged(plan!!)
                    } else {
                        loadGenericError(context, Throwable(n.toString()), listener)
                    }
                }, Action1<Throwable> {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                })
        compositeSubscription.add(subscription)
    }

    class PriceComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The arguments are compared in reverse, so higher prices sort first. For prices 10
            // and 20 the result is positive, which places 20 ahead of 10.
            return compareValues((o2 as EmailPlan).price, (o1 as EmailPlan).price)
        }
    }

    class TieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val result = comparator.compare(o1, o2)
            return when(result) {
                // Elements that tie on the wrapped comparator fall back to descending price.
                0 -> compareValues((o2 as EmailPlan).price, (o1 as EmailPlan).price)
                else -> result
            }
        }
    }

    class CheckedComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The comparison is reversed, so checked plans (true) sort before unchecked ones.
            return compareValues((o2 as EmailPlan).checked, (o1 as EmailPlan).checked)
        }
    }

    /**
     * Callbacks arrive on the Android main thread because both requests observe on it.
     */
    interface PlanListener : BaseView {
        fun onPlans(plans: List<EmailPlan>)
        fun onPlanChanged(plan: EmailPlan)
        fun onLoading(loading: Boolean)
    }
}
