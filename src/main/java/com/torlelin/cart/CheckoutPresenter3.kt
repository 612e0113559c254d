/*
 * Loads the checkout information stored under callerId, lays out an order review, submits the
 * order and follows its server jobs until they finish. submitPayment sends the order on an IO
 * thread and handles the result on the main thread. A successful response starts a
 * JobStatusFetcher with this presenter as its listener. onJobsCollected then reports failures,
 * completes the checkout or polls again, and onRetryLimitReached hands the work to a background
 * service. A bus subscription made in init runs submitPayment again on a payment event, and
 * unsubscribeAll also stops polling.
 */
package com.torlelin.cart

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.ButtonGridBinding2
import com.torlelin.binding.TwoTextBinding3
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.CartManager
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.JobStatusFetcher
import com.torlelin.manager.ViewUtils
import com.torlelin.model.CheckoutResponse
import com.torlelin.model.Event
import com.torlelin.model.Job
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.CheckoutInformation
import com.torlelin.model.registrar.OrderCheckout
import com.torlelin.network.RetrofitException
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.viewmodel.PaymentMethodViewModel
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.ui.domain.DomainCheckoutViewModel
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * context is used for strings, view inflation and starting the jobs service; callerId is the
 * dataHolder key holding the checkout information; listener receives every UI result.
 */
class CheckoutPresenter3(
    private val context: Context,
    private val callerId: String,
    val listener: CheckoutView
) : ApiViewModel(),
    JobStatusFetcher.JobResultListener {
    /**
     * onGenericError is called on this type without being declared here, so it comes from
     * BaseView.
     */
    interface CheckoutView :
        BaseView {
        /**
         * Called when an HTTP error's errors object contains the key urc; any keys after it are
         * not reported.
         */
        fun onRequireWhoisRegistration()
        /**
         * Calls that pass only false get an empty status.
         */
        fun onLoadingChange(
            isLoading: Boolean,
            loadingStatus: String = ""
        )

        /**
         * Sent only after the cart has been cleared and CHECKOUT_FINISHED posted, with no request
         * made.
         */
        fun onEmptyCartError(error: String)
        /**
         * Follows onLoadingChange(false) once polling has given up and the jobs service has been
         * started.
         */
        fun onLongJob()
        /**
         * Receives -1 when no invoice id was stored.
         */
        fun onCheckoutComplete(invoiceId: Int)
        /**
         * Gets at most four inflated rows.
         */
        fun domains(views: List<View>)
        /**
         * Called only when the order has more than four domains.
         */
        fun more(
            text: String
        )

        fun payment(
            view: View
        )

        /**
         * Called only when the currency code is not USD, and a null code counts as not USD.
         */
        fun totalUsd(
            text: String
        )

        /**
         * The argument is the dataHolder key under which the domain list was stored.
         */
        fun onMoreClick(callerId: String)
    }

    /**
     * Set in init to null when dataHolder has nothing of this type under callerId; a payment event
     * can change its privacy level.
     */
    private var checkoutInfo: CheckoutInformation?
    private var jobRunner: JobStatusFetcher? = null
    private var invoiceId: Int? = null
    /**
     * Job count of the latest response; step progress is shown only when it is above one.
     */
    private var jobsCount = 0
    /**
     * Posts on both buses; the RxBus event does not loop back into subscribeToPaymentEvents
     * because PaymentEventFilter rejects it.
     */
    private fun clearCartAndNotify() {
        CartManager.clearCart()
        EventBus.getDefault().post(com.torlelin.model.Event(Event.CHECKOUT_FINISHED))
        RxBus.getDefault().send(com.torlelin.model.Event(Event.CHECKOUT_FINISHED))
    }

    /**
     * Runs once from init; errors are swallowed and completion does nothing.
     */
    private fun subscribeToPaymentEvents() {
        val subscription = RxBus.getDefault()
            .toObservable()
            .filter(PaymentEventFilter())
            .subscribe(
                Action1<com.torlelin.model.Event> {
                    // Before the payment is resubmitted, a type TURN_OFF_WHOIS_PROCESS_PAYMENT event forces privacy on for
                    // every checkout.
                    checkoutInfo?.privacyLevel = DomainPrivacyViewModel.PrivacyOption.PRIVACY_ON
                    submitPayment()
                },
                IgnoreErrorAction,
                NoOpAction
            )
        // Kept in compositeSubscription so that unsubscribeAll ends it.
        compositeSubscription.add(subscription)
    }

    /**
     * Turns any failure into one or more onGenericError calls, or into onRequireWhoisRegistration.
     */
    private fun showError(e: Throwable) {
        if (e is RetrofitException) {
            when (e.kind) {
                RetrofitException.ErrorKind.NETWORK -> listener.onGenericError(context.getString(R.string.internet_connection_error))
                RetrofitException.ErrorKind.HTTP -> {
                    val apiError = AppUtils.parseApiError(e.response)
                    // Expects errors to be an object whose keys map to arrays of strings.
                    if (apiError.jsonObjectError.has("errors")) {
                        try {
                            var errorMessage = ""
                            val errorsElement = apiError.jsonObjectError.get("errors")
                            // Each key gives one message, e.g. {"name":["a","b"]} gives "a\nb\n".
                            for ((key, value) in errorsElement.asJsonObject.entrySet()) {
                                if (key == "urc") {
                                    listener.onRequireWhoisRegistration()
                                    return
                                }
                                errorMessage = ""
                                for (error in value.asJsonArray) {
                                    errorMessage += error.asString + "\n"
                                }
                                // errorMessage is reset per key, so each call carries only the
                                // current key's messages.
                                listener.onGenericError(errorMessage)
                            }
                        } catch (exp: java.lang.Exception) {
                            // Reached when errors has another shape, such as a string. The raw
                            // JSON is used when apiError.errors is null, the formatted errors
                            // otherwise, and the exception text if that also fails.
                            var error = ""
                            try {
                                error = if (apiError.errors == null) {
                                    apiError.jsonObjectError.get("errors").toString()
                                } else {
                                    ViewUtils.formatError(apiError.errors.toString())
                                }
                            } catch (ex: Exception) {
                                error = ex.toString()
                            }

                            listener.onGenericError(error)
                        }
                    } else {
                        listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again))
                    }
                }
                RetrofitException.ErrorKind.UNEXPECTED -> listener.onGenericError(
                    context.getString(R.string.we_had_trouble_loading_the_data_please_try_again)
                )
            }
        } else {
            listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again))
        }
    }

    /**
     * Finished only when pendingJobs is non-null and empty; a null list is treated as still
     * pending and triggers another poll.
     */
    override fun onJobsCollected(
        finishedJobs: List<Job>?,
        failedJobs: List<Job>?,
        pendingJobs: List<Job>?
    ) {
        if (pendingJobs != null && pendingJobs.isEmpty()) {
            if (failedJobs != null && failedJobs.isNotEmpty()) {
                var error = ""
                // A job whose error cannot be formatted replaces the text built so far with the
                // generic message, and later jobs append to it. For example, failure, then "B",
                // gives the generic message followed by "B\n".
                for (job in failedJobs!!) {
                    try {
                        error += ViewUtils.formatError(job.response.jsonError.toString()) + "\n"
                    } catch (e: Exception) {
                        error =
                            context.getString(R.string.we_had_trouble_loading_the_data_please_try_again)
                    }
                }
                listener.onLoadingChange(false)
                listener.onGenericError(error)
            } else {
                // The cart is cleared before completion is reported, so listeners see an empty
                // cart.
                clearCartAndNotify()
                listener.onCheckoutComplete(invoiceId ?: -1)
                listener.onLoadingChange(false)
            }
        } else {
            // With 3 jobs of which 2 are pending, steps_status is formatted with 2 and 3; a single
            // job shows no step text.
            if (jobsCount > 1)
                listener.onLoadingChange(
                    true,
                    context.getString(
                        R.string.steps_status,
                        pendingJobs?.size,
                        jobsCount
                    )
                )

            jobRunner?.pollJobs()
        }
    }

    // Polling gave up: the remaining jobs are handed over to the jobs service
    override fun onRetryLimitReached() {
        // The cart is cleared even though jobs may still be running, since the service takes them
        // over.
        clearCartAndNotify()
        val jobsJson: String? = gsonApi.toJson(jobRunner?.jobs)
        val jobIntent: Intent =
            IntentFactory.intentForJobsService(
                context,
                jobsJson,
                "checkout",
                invoiceId ?: -1
            )
        // From Android O, background apps cannot start plain services, so the foreground variant
        // is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(jobIntent)
        } else {
            context.startService(jobIntent)
        }

        listener.onLoadingChange(false)
        listener.onLongJob()
    }

    /**
     * Called from the UI and from the payment event subscription.
     */
    fun submitPayment() {
        listener.onLoadingChange(true, context.getString(R.string.processing_your_payment))
        val orderCheckout = OrderCheckout(checkoutInfo)
        // Only an empty, non-null domain list stops the request; null domains still go to the
        // server.
        if (orderCheckout.domains != null && orderCheckout.domains!!.isEmpty()) {
            AppLogger.reportError("checkout", Throwable(), gsonApi.toJson(orderCheckout.requiredInformation))
            AppLogger.reportError("cart_items", Throwable(), gsonApi.toJson(gsonApi.toJson(CartManager.getDomains())))
            // Ids are taken before the cart is cleared below, because CartManager.getDomains() is
            // empty afterwards.
            val domains: List<RegisteredDomain> = CartManager.getDomains().map { RegisteredDomain(it.id) }
            analyticsManager.logEvent(
                "error",
                "checkout",
                "domains in cart" + CartManager.getDomains().size,
                domains.map { it.id }.joinToString()
            )
            // The cart is cleared, each domain is removed, and then event CHECKOUT_FINISHED is posted on both
            // buses, the same as clearCartAndNotify.
            CartManager.clearCart()
            for (domainId in domains) {
                ViewUtils.removeDomain(domainId)
            }
            EventBus.getDefault()
                .post(com.torlelin.model.Event(Event.CHECKOUT_FINISHED))
            RxBus.getDefault().send(com.torlelin.model.Event(Event.CHECKOUT_FINISHED))
            listener.onEmptyCartError(context.getString(R.string.empty_cart_error))
            return
        }
        // A null user sends a null token.
        val user = sessionManager.refreshUser()
        // Runs on an IO thread and delivers to the main thread, so listener calls in onNext and
        // onError happen on the UI thread.
        val subscription = service.checkout(
            user?.token,
            orderCheckout
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<CheckoutResponse>() {
                override fun onCompleted() {}
                // Hides loading before showing the error so that the two calls do not overlap.
                override fun onError(e: Throwable) {
                    listener.onLoadingChange(false)
                    showError(e)
                }

                // A response with 3 jobs sets jobsCount to 3; the fetcher reports back through
                // onJobsCollected and onRetryLimitReached.
                override fun onNext(checkoutResponse: CheckoutResponse) {
                    invoiceId = checkoutResponse.invoiceId
                    jobsCount = checkoutResponse.jobs.size
                    jobRunner = JobStatusFetcher(
                        10,
                        checkoutResponse.jobs,
                        this@CheckoutPresenter3
                    )
                    jobRunner?.pollJobs()
                }
            })

        // Added so that unsubscribeAll also cancels a request still in flight.
        compositeSubscription.add(subscription)
    }

    fun showReview() {
        val inflater = LayoutInflater.from(context)
        // The "more" count comes from domains(), while the rows come from domainsCheckout().
        val domains = checkoutInfo?.domains()
        val checkoutDomains = checkoutInfo?.domainsCheckout()
        // Shows at most four rows; nothing is sent when checkoutInfo is null.
        checkoutDomains?.take(4)?.let {
            listener.domains(it.map {
                val domainView = inflater.inflate(R.layout.adapter_review_order_item, null)
                val domainBinding: TwoTextBinding3? =
                    DataBindingUtil.bind(domainView)
                val domainViewModel = DomainCheckoutViewModel(context, it)
                domainBinding?.setViewModel(domainViewModel)
                domainView
            })
        }

        // For 6 domains, and_more is formatted with 2.
        val total = domains?.size ?: 0
        if (total > 4) {
            listener.more(context.getString(R.string.and_more, total - 4))
        }
        // The total is divided by 100, so 12345 becomes 123.45 before it is formatted in the
        // order's currency.
        val totalDisplayPrice: Float? = checkoutInfo?.let { it.totalDisplayCheckout() / 100f }
        val formattedPrice = AppUtils.getCurrencyFormat(checkoutInfo?.currencyCode()).format(totalDisplayPrice)
        // The same division is applied to the USD total, which is formatted separately with the US
        // currency format.
        val totalUsdPrice: Float? = checkoutInfo?.let { it.totalCheckout() / 100f }
        val formatter = AppUtils.getUsCurrencyFormat()
        val totalUsdFormatted = formatter.format(totalUsdPrice)
        val view = inflater.inflate(R.layout.adapter_summary_payment_method, null)
        val binding = DataBindingUtil.bind<ButtonGridBinding2>(view)
        // Receives the domain count along with both formatted totals.
        val paymentViewModel = PaymentMethodViewModel(
            context,
            checkoutInfo?.payment,
            total,
            true,
            totalUsdFormatted,
            formattedPrice
        )
        binding?.setViewModel(paymentViewModel)
        listener.payment(view)
        if ("USD" != checkoutInfo?.currencyCode()) {
            listener.totalUsd(totalUsdFormatted)
        }
    }

    /**
     * The key is this presenter's hash code as text, so repeated calls use the same key.
     */
    fun openMoreDomains() {
        val id = super.hashCode().toString()
        dataHolder.put(id, checkoutInfo?.domains())
        listener.onMoreClick(id)
    }

    /**
     * Beyond the base cleanup, it cancels the fetcher's polling so that no further job callbacks
     * arrive.
     */
    override fun unsubscribeAll() {
        super.unsubscribeAll()
        jobRunner?.cancelPolling()
    }

    /**
     * compositeSubscription must exist before subscribeToPaymentEvents adds to it, so the order
     * here matters.
     */
    init {
        checkoutInfo = dataHolder.load(callerId) as? CheckoutInformation
        compositeSubscription = CompositeSubscription()
        subscribeToPaymentEvents()
    }
}

/**
 * Error handler for the payment event subscription; errors are dropped.
 */
private object IgnoreErrorAction : Action1<Throwable> {
    override fun call(t: Throwable?) {

    }
}

/**
 * Completion handler for the same subscription.
 */
private object NoOpAction : Action0 {
    override fun call() {
    }
}

/**
 * Keeps the CHECKOUT_FINISHED events this presenter sends on RxBus from starting a payment.
 */
private class PaymentEventFilter : Func1<com.torlelin.model.Event, Boolean> {
    override fun call(event: com.torlelin.model.Event): Boolean {
        // Only events of type TURN_OFF_WHOIS_PROCESS_PAYMENT trigger a payment.
        return Event.TURN_OFF_WHOIS_PROCESS_PAYMENT == event.type
    }
}
