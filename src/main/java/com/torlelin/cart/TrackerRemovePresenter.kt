/*
 * The presenter loads a TrackedDomain from dataHolder by callerId and pushes its formatted fields
 * into a TrackerRemoveView. It also lets the user add that domain to the cart or delete its
 * tracker through the API. populateDetails fills the text fields and then picks one status view
 * from externalStatus. removeTracker posts the domain in a JSON body and, on success, broadcasts
 * the removed item over RxBus before closing the screen. A bus subscription set up in init also
 * closes the screen once a transfer is created, and every subscription is collected in
 * compositeSubscription.
 */
package com.torlelin.cart

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.Event
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.TrackedDomain
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Presenter class for the check tracker to determines what actions should be taken,
 */
class TrackerRemovePresenter(private val context: Context, private val callerId: String, private val listener: TrackerRemoveView) : ApiViewModel() {

    // Data object
    private val trackedDomain: TrackedDomain?

    val view: TrackerRemoveView
        get() = listener

    interface TrackerRemoveView : BaseView {
        fun expireDate(date: String)
        fun onDomainAvailable(isInCart: Boolean)
        fun registeredUpdate(registeredUpdate: CharSequence)
        fun domain(domain: String)
        fun registrar(registrar: CharSequence)
        fun nameServer(nameServer: CharSequence)
        fun admin(admin: CharSequence)
        fun transferLocked(transferLocked: Boolean, transferLock: CharSequence)
        fun onError(errorMessage: CharSequence)
        fun onDomainDetails()
        fun onLoading(state: Boolean)
        fun finishActivity()
    }

    /**
     * Initialize local variables
     */
    init {
        // The container must exist before subscribeToEvents runs, because that method adds its
        // subscription to it.
        this.compositeSubscription = CompositeSubscription()
        // The safe cast yields null when nothing is stored under callerId or the object is of
        // another type; the display steps then fall back to "-" or skip their view call, and
        // removeTracker returns early.
        this.trackedDomain = dataHolder.get(callerId) as? TrackedDomain
        subscribeToEvents()
    }

    /**
     * Subscribe to RxBus events
     */
    private fun subscribeToEvents() {

        // On each NEW_TRANSFER_CREATED_FINISHED event, event TRACKER_LIST_UPDATE is sent before the activity finishes, so other
        // subscribers hear it while this screen closes.
        val eventSubscription = RxBus.getDefault().toObservable()
                .filter(EventTypeFilter)
                .subscribeOn(Schedulers.io())// Read Event From io thread
                .observeOn(AndroidSchedulers.mainThread())// Handle Event in main thread
                .subscribe({
                    RxBus.getDefault().send(Event(Event.TRACKER_LIST_UPDATE))
                    view.finishActivity()

                }, ErrorIgnorer)
        // This ties the bus subscription to the same container as the API requests made by
        // removeTracker.
        compositeSubscription.add(eventSubscription)
    }

    /**
     * Lets only events of type NEW_TRANSFER_CREATED_FINISHED through
     */
    private object EventTypeFilter : Func1<Event, Boolean> {
        override fun call(ev: Event): Boolean {
            // Every other event type is dropped before the main-thread handler runs.
            return Event.NEW_TRANSFER_CREATED_FINISHED == ev.type
        }
    }

    /**
     * Ignores errors
     */
    private object ErrorIgnorer : Action1<Throwable> {
        override fun call(t: Throwable) {
        }
    }

    /**
     * Does nothing on completion
     */
    private object EmptyAction : Action0 {
        override fun call() {
        }
    }

    fun addToCart() {
        ViewUtils.addToCart(RegisteredDomain(trackedDomain?.domain()))
        // It passes true directly, whereas populateDetails passes the domain's own isInCart()
        // value for the "unregistered" status.
        view.onDomainAvailable(true)
    }

    fun getDomain(): String? {
        return trackedDomain?.domain()
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Fills the view with the details of the tracked domain
     */
    fun populateDetails() {
        view.domain(trackedDomain?.domain() ?: "-")

        trackedDomain?.expiryDate()?.let {
            view.expireDate(context.getString(R.string.expiring_date, it))
        }

        // The external status text is the default, and a non-null registeredUpdate date replaces
        // it, so a domain with both a status and a date shows only the registered-date line.
        var registeredUpdate: CharSequence = RegisteredDomain(trackedDomain?.externalStatus(), trackedDomain?.tld()).externalStatus(context)
        if (trackedDomain != null && trackedDomain.registeredUpdate() != null)
            registeredUpdate = context.getString(R.string.registered_date, trackedDomain.registeredUpdate())
        view.registeredUpdate(registeredUpdate.toString())

        // Each labelled field is a bold label ending in a colon and newline, followed by the plain
        // value or "-" when the value or the domain is null.
        view.registrar(TextUtils.concat(AppUtils.createBoldSpannable(context, context.getString(R.string.registrar) + ":\n"),
                trackedDomain?.registrar() ?: "-"))

        view.admin(TextUtils.concat(AppUtils.createBoldSpannable(context, context.getString(R.string.admin_email) + ":\n"),
                trackedDomain?.adminEmail() ?: "-"))

        // When transferLocked is null, the view's transferLocked method is not called at all.
        trackedDomain?.transferLocked()?.let { transferLocked ->
            val text = TextUtils.concat(AppUtils.createBoldSpannable(context, context.getString(R.string.transfer_locked) + ":\n"),
                    context.getString(if (transferLocked) R.string.yes else R.string.no))
            view.transferLocked(transferLocked, text)
        }

        // Show the view matching the domain status
        trackedDomain?.externalStatus()?.let { status ->
            when (status) {
                "tld_not_supported" ->
                    view.onError(AppUtils.applyMediumFontSpans(context,
                            context.getString(R.string.we_don_t_currently_support_the_extension, trackedDomain!!.tld())))
                "unregistered" ->
                    view.onDomainAvailable(trackedDomain!!.isInCart())
                "active" ->
                    view.onDomainDetails()
                "at_registrar" ->
                    view.onDomainDetails()
                else ->
                    view.onError(context.getString(R.string.we_don_t_have_any_further_information_nabout_this_domain))
            }
        }
        // Name servers are set last, after the status view has been chosen.
        val nameServer = TextUtils.concat(AppUtils.createBoldSpannable(context, context.getString(R.string.name_servers) + ":\n"),
                trackedDomain?.nameServer() ?: "-")
        view.nameServer(nameServer)
    }

    /**
     * Removes the tracker of the current domain
     *
     * API Request data sample:
    {
    "domains": [
    "domain.example"
    ]
    }
     */
    fun removeTracker() {
        // With no domain, no request is sent and the loading state is never turned on.
        val domain = getDomain() ?: return
        // The success and error handlers below each turn loading off again.
        view.onLoading(true)
        val domains = JsonArray()
        domains.add(domain)
        val jsonObject = JsonObject()
        jsonObject.add("domains", domains)
        // The safe call passes a null token when refreshUser returns null.
        val subscription = service.trackerRemove(sessionManager.refreshUser()?.token, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onLoading(false)
                    // The removed domain travels with event TRACKER_LIST_ITEM_REMOVED so other screens can drop it before
                    // this activity closes.
                    RxBus.getDefault().send(Event(Event.TRACKER_LIST_ITEM_REMOVED, trackedDomain))
                    view.finishActivity()
                }, { throwable ->
                    view.onLoading(false)
                    // On failure the screen stays open and loadGenericError reports the error
                    // through the view.
                    loadGenericError(context, throwable, view)
                }, EmptyAction)
        // The request subscription joins the bus subscription in the shared container.
        compositeSubscription.add(subscription)
    }
}
