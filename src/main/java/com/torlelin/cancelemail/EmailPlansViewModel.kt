/*
 * Loads email plans for a caller and tells the view which plans to show and whether a payment
 * profile and an address exist. Construction subscribes to two RxBus streams: checkout-completed
 * events are forwarded to the view, and new-address events set the address flag. loadPlans first
 * fetches the cached CreateEmail for callerId. It then zips the primary payment, the trial pricing
 * list and the preferred address into one triple, keeps plans matching the first subscribed
 * service's term, groups them by plan name and sorts the groups by price. All subscriptions are
 * collected in the shared composite subscription.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.PaymentUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.Address
import com.torlelin.model.AddressesResponse
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.Payment
import com.torlelin.model.PaymentsResponse
import com.torlelin.model.RxBus
import com.torlelin.model.email.EmailPlan
import com.torlelin.model.email.GroupedPlans
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func3
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EmailPlansViewModel(private val context: Context, val callerId: String?, private val listener: EmailPlansView) : ScopedFormItem() {

    /**
     * Set from each loadPlans result: true when a primary payment was found.
     */
    var payment: Boolean = false
    /**
     * True when loadPlans found an address; any NEW_ADDRESS event also sets it to true.
     */
    var address: Boolean = false
    /**
     * Assigned at the start of loadPlans; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createEmail: CreateEmail

    interface EmailPlansView: BaseView {
        fun onLoading(loading: Boolean)

        fun plans(createEmail: CreateEmail?, plans: List<GroupedPlans>, hasPaymentProfile: Boolean, hasAddress: Boolean)

        fun onCheckoutComplete()
    }

    init {
        // Must be set before subscribeToEvents adds its two subscriptions to it.
        compositeSubscription = CompositeSubscription()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        val subscription = RxBus.getDefault().toObservable()
                .filter(CheckoutEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener.onCheckoutComplete()
                }, CheckoutErrorIgnorer)

        val paymentProfileSubscription = RxBus.getDefault().toObservable()
                .filter(SubscriptionEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // No listener call is made here, so the view learns of the change only through
                    // a later plans callback.
                    address = true
                }, PlansErrorIgnorer)

        compositeSubscription.add(subscription)
        compositeSubscription.add(paymentProfileSubscription)
    }

    private object CheckoutEventFilter : Func1<Event, Boolean> {
        override fun call(event: Event): Boolean {
            return Event.EMAIL_CHECKOUT_COMPLETED == event.type
        }
    }

    private object SubscriptionEventFilter : Func1<Event, Boolean> {
        override fun call(event: Event): Boolean {
            return Event.NEW_ADDRESS == event.type
        }
    }

    /**
     * Swallows the stream error; once an Rx error is delivered the subscription ends, so later
     * checkout events are not forwarded.
     */
    private object CheckoutErrorIgnorer : Action1<Throwable> {
        override fun call(t: Throwable) {}
    }

    private object PlansErrorIgnorer : Action1<Throwable> {
        override fun call(t: Throwable) {}
    }

    fun loadPlans() = launch {
        // Either !! throws if callerId is null or no CreateEmail is found for it, before the
        // loading indicator is shown.
        createEmail = fetchCachedEmailPlan(context, callerId!!).await()!!
        listener.onLoading(true)

        // Emits the preferred address, or null when the response lists no addresses.
        val primaryAddressObservable = service.addressesRx()
                .subscribeOn(Schedulers.io())
                .map(AddressListMapper)
                .map(PreferredAddressSelector)

        // Flattens the payments response into single payments, collects them back into one list,
        // and lets PaymentUtils pick the primary one.
        val paymentPatterns = service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io())
                .flatMap(PaymentsResponseMapper)
                .toList()
                .map(PrimaryPaymentSelector)

        sessionManager.refreshUser().let {
            // zip waits for one item from each of the three sources; an error in any of them goes
            // to the error handler below.
            val refreshed = Observable.zip(paymentPatterns, service.emailPricingTrial(it?.token, createEmail.email)
                    .subscribeOn(Schedulers.io()), primaryAddressObservable, PlansCombiner)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        payment = it.first != null
                        address = it.third != null

                        var plans = it.second
                        // Example: if the first subscribed service has term T, only plans whose
                        // term equals T are kept; with no subscribed services every plan passes.
                        plans = plans.filter {
                            if (createEmail.subscribedServices.isNullOrEmpty()) {
                                return@filter true
                            }

                            return@filter it.term == createEmail.subscribedServices?.first()?.term
                        }

                        // Plans sharing a planName form one group, and the group's type is derived
                        // from that name.
                        val grouped = plans
                                .groupBy({ it.planName }, { it })
                                .map { (k, v) -> GroupedPlans(v, GroupedPlans.planTypeFromValue(k)) }
                                .sortedWith(PlanPriceComparator)

                        listener.plans(createEmail, grouped, payment, address)
                        listener.onLoading(false)
                    }, {
                        listener.onLoading(false)
                        loadGenericErrorRetryable(context, it, listener)
                    })

            compositeSubscription.add(refreshed)
        }
    }

    private object AddressListMapper : Func1<AddressesResponse, List<Address>> {
        override fun call(t: AddressesResponse): List<Address> {
            return t.addresses
        }
    }

    private object PreferredAddressSelector : Func1<List<Address>, Address?> {
        override fun call(t: List<Address>): Address? {
            if (t.isEmpty()) {
                return null
            }

            // Example: for addresses A, B (preferred), C this returns B; if none is preferred it
            // returns A.
            return t.firstOrNull { it.isPreferred } ?: t.first()
        }
    }

    private object PaymentsResponseMapper : Func1<PaymentsResponse, Observable<Payment>> {
        override fun call(t: PaymentsResponse): Observable<Payment> {
            return Observable.from(t.payments)
        }
    }

    private object PrimaryPaymentSelector : Func1<List<Payment>, Payment?> {
        override fun call(t: List<Payment>): Payment? {
            return PaymentUtils.primaryPayment(t)
        }
    }

    private object PlansCombiner : Func3<Payment?, List<EmailPlan>, Address?, Triple<Payment?, List<EmailPlan>, Address?>> {
        override fun call(t1: Payment?, t2: List<EmailPlan>, t3: Address?): Triple<Payment?, List<EmailPlan>, Address?> {
            return Triple(t1, t2, t3)
        }
    }

    // Looks up the stored CreateEmail for the caller, in memory first and then in the database, off the calling thread.
    private fun fetchCachedEmailPlan(context: Context, callerId: String): Deferred<CreateEmail?> = GlobalScope.async {
        val dataHolderDao = UniDatabase.getInstance(context).holderDao()
        val helper = dataHolderDao.findByCallerId(callerId)
        // With 21 or more rows the whole table is emptied, after this caller's row has been read.
        val limit = 20
        if (dataHolderDao.count() > limit) {
            dataHolderDao.clear()
        }

        // An in-memory DataHolder entry takes precedence over the database row read above.
        val obj = DataHolder.load(callerId) as? CreateEmail
        if (null != obj) {
            return@async obj
        }

        // A missing or blank row gives null, which makes the !! in loadPlans throw.
        val holder = helper?.item
        return@async if (!holder.isNullOrBlank()) {
            JsonHolder.helper.gson.fromJson(holder, CreateEmail::class.java)
        }
        else null
    }

    private object PlanPriceComparator : Comparator<GroupedPlans> {
        override fun compare(a: GroupedPlans, b: GroupedPlans): Int {
            // Groups are ordered by the price of their first plan only; groupBy never yields an
            // empty group, so first() cannot throw here.
            return compareValues(a.plans.first().price, b.plans.first().price)
        }
    }
}
