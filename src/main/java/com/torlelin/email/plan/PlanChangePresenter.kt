/*
 * Shows one email account's plan, either its current plan or a different one proposed for a
 * change, along with any pending plan change. The account is found by caller id. An
 * EmailDetailViewModel built on the same id loads the email and handles cancellation, and it
 * reports back through the ViewListener overrides here; only loading, pending cancellation and
 * generic errors are passed on to the screen. loadPlanDetails pairs the account's entry in its
 * contract with the matching priced plan and reports both. Cancellation and domain-update bus
 * events notify the screen or reload. unsubscribeAll releases this presenter's subscriptions and
 * the sub-presenter's.
 */
package com.torlelin.email.plan

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.cancelemail.EmailDetailViewModel
import com.torlelin.email.plan.ui.PlanCardViewModel
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Account
import com.torlelin.model.email.EmailPlan
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.view.custom.FixDns
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PlanChangePresenter(
        val context: Context,
        private val callerId: String,
        val listener: EmailPlanListener
) : ApiViewModel(), EmailDetailViewModel.ViewListener {

    /**
     * Its pendingPlanUpdate and planName are overwritten by each load from the server.
     */
    private var account = dataHolder.find(callerId) as Account

    /**
     * Gets this presenter as its listener, so its callbacks arrive in the overrides below.
     */
    private val subPresenter = EmailDetailViewModel(context, callerId, this)

    interface EmailPlanListener : BaseView {

        fun onEmail(email: CharSequence?)

        fun onPlan(shouldConfirm: Boolean, title: CharSequence, audience: CharSequence, quota: CharSequence, currentPrice: CharSequence,
                   plan: EmailPlan)

        fun onPendingChange(show: Boolean, message: CharSequence)

        fun onPendingCancellation(show: Boolean, message: String)

        fun onEmailCanceled()

        fun onLoading(shouldDisable: Boolean)
    }

    init {
        compositeSubscription = CompositeSubscription()
        subscribeEvents()
    }

    private fun subscribeEvents() {
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter({ event -> event.type == Event.EMAIL_CANCELED })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.onEmailCanceled() }, { }))

        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter({ event -> event.type == Event.REGISTERED_DOMAIN_UPDATE })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadPlanDetails() }, { }))
    }

    fun loadPlanDetailsOrCurrent() = loadPlanDetails()

    /**
     * The default is read at call time, before the load refreshes account.planName. Passing
     * another name, such as "pro" while the account is on "basic", makes shouldConfirm true.
     */
    fun loadPlanDetails(planName: String? = account.planName) {
        val shouldConfirm = planName != account.planName

        subPresenter.loadEmail()
        listener.onEmail(account.emailDisplay())
        listener.onLoading(true)

        // Nothing is requested until the zip below is subscribed.
        val contract = service.contract(
                sessionManager.refreshUser()?.token, account.contractId)
                .subscribeOn(Schedulers.io())
                .filter({ c -> c.productType == "email" })

        // Keeps only the contract account shown on this screen
        val accounts = contract.flatMap { c ->
            for (acc in c.accounts) acc.nextBill = c.nextInvoice
            // Each contract account is emitted on its own so that only the one whose address
            // matches this account passes the next filter.
            Observable.from(c.accounts)
        }
                .filter { a -> account.address?.equals(a.address) }
                .observeOn(AndroidSchedulers.mainThread())

        // Keeps only plans with the same term as the account's current plan, sorted from highest
        // to lowest price.
        val emailPlanPricing = service.emailPricing(
                sessionManager.refreshUser()?.token, true, true)
                .subscribeOn(Schedulers.io())
                .flatMap { plans ->
                    val filteredPlanPricing = plans.filter { pp ->
                        pp.term == account.emailPlan?.term
                    }.sortedWith(PlanPriceComparator())

                    // When no plan shares the term, first() throws NoSuchElementException and the
                    // load ends in the error callback. With a single plan, both lines set that
                    // plan's image, and the second one wins.
                    filteredPlanPricing.first().image = ContextCompat.getDrawable(context, R.drawable.ic_house_medium)
                    filteredPlanPricing.last().image = ContextCompat.getDrawable(context, R.drawable.ic_house_for_sale)
                    Observable.from(filteredPlanPricing)
                }
                .filter { plan -> plan.planName == planName }
                .observeOn(AndroidSchedulers.mainThread())

        // zip pairs the first matching account with the first plan named planName. If either
        // source completes empty, only the completion callback runs and the listener gets no plan.
        compositeSubscription.add(Observable.zip(accounts, emailPlanPricing,
                { a, p -> Pair(a, p) })
                .subscribe({
                    val plan = it.second

                    // The server's pending change and plan name replace the local values before
                    // they are used below.
                    account.pendingPlanUpdate = it.first.pendingPlanUpdate
                    account.planName = it.first.planName

                    if (account.pendingPlanUpdate != null) {
                        // Both plan names are uppercased, and the effective date is read as UTC
                        // and shown in Joda's full date style.
                        val message = context.getString(R.string.email_plan_change_info,
                                account.planName?.uppercase(),
                                account.pendingPlanUpdate?.planName?.uppercase(),
                                DateTime(account.pendingPlanUpdate?.effectiveDate, DateTimeZone.UTC)
                                        .toString(DateTimeFormat.fullDate()))

                        listener.onPendingChange(true, message)
                    } else {
                        listener.onPendingChange(false, "")
                    }

                    val viewModel = PlanCardViewModel(context, plan)

                    // A confirmation is offered only when a different plan was requested and no
                    // change is already pending.
                    listener.onPlan(shouldConfirm &&
                            account.pendingPlanUpdate == null,
                            viewModel.planTitle!!,
                            viewModel.audienceText,
                            viewModel.emailLimitText,
                            viewModel.priceLabel,
                            plan)

                    listener.onLoading(false)
                }, {
                    loadGenericError(context, it, listener)
                    listener.onLoading(false)
                }, {
                    // Completion also clears loading, which covers the case where zip emitted
                    // nothing.
                    listener.onLoading(false)
                }))

    }

    // Orders plans by price, highest first
    class PlanPriceComparator : Comparator<EmailPlan> {
        override fun compare(o1: EmailPlan, o2: EmailPlan): Int {
            // The arguments are swapped to sort in descending order. For example, compare(plan at
            // 5, plan at 10) returns compareValues(10, 5), which is positive, so the plan at 10
            // sorts first.
            return compareValues(o2.price, o1.price)
        }
    }

    /**
     * Sub-presenter callbacks with empty bodies are ignored, because this screen gets its email
     * and plan data from its own load.
     */
    override fun onLoadComplete() {

    }

    override fun onEmail(email: String?) {

    }

    override fun onPlanName(plan: String) {

    }

    override fun onTotalQuota(withinLimit: Boolean, total: String) {

    }

    override fun onDnsConflict(hasConflict: FixDns) {

    }

    override fun onSurcharge(shouldCharge: Boolean) {

    }

    override fun onQuotaBar(bars: List<View>) {

    }

    override fun onPendingChange(show: Boolean, info: CharSequence) {

    }

    /**
     * Forwarded so the sub-presenter's loading state reaches the screen.
     */
    override fun onLoading(disabled: Boolean) {
        listener.onLoading(disabled)
    }

    override fun onPendingCancellation(show: Boolean, info: String) {
        listener.onPendingCancellation(show, info)
    }

    override fun onGenericError(error: String?) {
        listener.onGenericError(error)
    }

    override fun onGenericErrorRetryable(error: String?) {

    }

    override fun onManualConfig(callerId: String) {

    }

    override fun onChangePassword(callerId: String) {

    }

    fun undoCancellation() {
        subPresenter.undoCancellation()
    }

    val undoCancellationMessage: CharSequence
        get() = subPresenter.undoCancellationMessage()

    /**
     * The sub-presenter keeps its own subscriptions, so they are released together with this
     * presenter's.
     */
    override fun unsubscribeAll() {
        super.unsubscribeAll()
        subPresenter.unsubscribeAll()
    }

}
