/*
 * Backs a screen for picking a free domain. It loads a CreateEmail draft for callerId, fetches
 * domains that match a label from the service, shows the draft's suggested domains, and saves the
 * chosen domain before moving on. Results reach the screen through FreeDomainNameListener, and
 * onLoading brackets each domain request. Two subscription sets are kept: compositeSubscription
 * holds the checkout-completed bus event and requestSubscriptions holds domain requests, so
 * requests can be dropped on their own. The draft is read in init and read again by
 * loadSuggestions, while selectDomain uses the copy read in init.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Domain
import com.torlelin.model.email.EmailQuery
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class FreeDomainNameViewModel(
    val context: Context,
    val callerId: String,
    val listener: FreeDomainNameListener
): ScopedFormItem() {

    interface FreeDomainNameListener : BaseView {
        fun onLoading(loading: Boolean)
        fun onCheckoutComplete()
        fun onDomains(domains: List<Domain>)
        fun onSuggestions(domains: List<Domain>)
        fun onNext(superHashCode: String)
        fun onShowTutorial()
    }

    /**
     * Null until the init lookup finishes, and stays null if neither the cache nor the stored JSON
     * has a draft; in that case selectDomain saves nothing and does not call onNext.
     */
    private var email: CreateEmail? = null
    /**
     * The same list instance is handed to onDomains every time, so the listener sees it change on
     * the next load.
     */
    private val domains = mutableListOf<Domain>()
    /**
     * A var so that resetSubscriptions can swap in a fresh set after clearing the old one.
     */
    private var requestSubscriptions = CompositeSubscription()

    init {
        compositeSubscription = CompositeSubscription()

        launch {
            // Uses the cached draft if present, otherwise the JSON stored for the caller
            email = GlobalScope.async {
                val dao = UniDatabase.getInstance(context).jsonDao()
                val json = dao.findById(callerId)?.json
                // Drop the stored entries once more than 20 have piled up
                if (dao.count() > 20) {
                    dao.deleteAll()
                }
                val cached = DataHolder.getCached(callerId) as? CreateEmail
                if (cached != null) {
                    return@async cached
                }
                val gson = JsonHolder.gson()
                // A missing or blank stored JSON gives null without any parse attempt.
                if (json.isNullOrBlank()) null else gson.fromJson(json, CreateEmail::class.java)
            }.await()
        }

        subscribeCheckoutEvents()
    }

    private fun subscribeCheckoutEvents() {
        // The error callback is empty, so a bus error ends this subscription without notifying the
        // listener.
        val subscription = RxBus.getDefault().toObservable()
            .filter { event -> Event.EMAIL_CHECKOUT_COMPLETED == event.type }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onCheckoutComplete() }, { })

        compositeSubscription.add(subscription)
    }

    /**
     * Drops the checkout-event subscription and all pending domain requests; only
     * requestSubscriptions is re-created here.
     */
    fun resetSubscriptions() {
        compositeSubscription.unsubscribe()
        requestSubscriptions.clear()
        requestSubscriptions = CompositeSubscription()
    }

    fun showTutorialIfNeeded() {
        // Defaults to true, so the tutorial shows until a false value is stored under this key.
        if (pref.getBoolean("domain_tutorial", true)) {
            listener.onShowTutorial()
        }
    }

    override fun unsubscribeAll() {
        super.unsubscribeAll()
        requestSubscriptions.clear()
        requestSubscriptions.unsubscribe()
    }

    fun loadDomains(label: String? = null) {
        // Elvis binds tighter than ==, so a null or empty label clears the list and reports it as
        // empty without sending any request.
        if (label ?: "" == "") {
            domains.clear()
            listener.onDomains(domains)
            return
        }

        val user = sessionManager.refreshUser()

        // For example, label "mail" sends a query whose labels are ["mail"].
        val query = EmailQuery.Builder().labels(listOf(label ?: "")).build()
        listener.onLoading(true)

        val subscription = service.freeDomains(user?.token, query)
            .subscribeOn(Schedulers.io())
            .map { it.domains }
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ suggestions ->
                    domains.clear()
                    // Clearing before adding means each response fully replaces the shown list
                    // rather than extending it.
                    domains.addAll(suggestions)
                    listener.onDomains(domains)
                    listener.onLoading(false)
                },
                    {
                        listener.onLoading(false)
                        // Loading is switched off first, so it ends before the error is reported
                        // with a retry option.
                        loadGenericErrorRetryable(context, it, listener)
                    })

        requestSubscriptions.add(subscription)
    }

    fun loadSuggestions() {
        launch(Dispatchers.Main) {
            // Uses the cached draft if present, otherwise the JSON stored for the caller
            val createEmail = GlobalScope.async {
                val dao = UniDatabase.getInstance(context).jsonDao()
                val json = dao.findById(callerId)?.json
                // Drop the stored entries once more than 20 have piled up
                if (dao.count() > 20) {
                    dao.deleteAll()
                }
                val cached = DataHolder.getCached(callerId) as? CreateEmail
                if (cached != null) {
                    return@async cached
                }
                val gson = JsonHolder.gson()
                if (json.isNullOrBlank()) null else gson.fromJson(json, CreateEmail::class.java)
            }.await()
            // Nothing is sent when there is no draft or the draft has no suggestions.
            createEmail?.suggestionsDomains?.let {
                listener.onSuggestions(it)
            }
        }
    }

    fun selectDomain(item: Domain) {
        launch {
            email?.domain = item
            email?.domainName = item.uname

            // This string is both the key the draft is saved under and the value passed to onNext,
            // so the next step can find the saved draft.
            val superHashCode = super.hashCode().toString()
            // await makes onNext wait until the save has completed.
            dataHolder.saveAsync(context, superHashCode, email ?: return@launch).await()
            listener.onNext(superHashCode)
        }
    }

}
