package com.torlelin.presenter

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.manager.AddressBookManager
import com.torlelin.manager.AppLogger
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.JobStatusFetcher
import com.torlelin.manager.JobStatusFetcher.JobResultListener
import com.torlelin.manager.SessionManager
import com.torlelin.manager.TorlelinApplication
import com.torlelin.model.AccountTransferResolutionCenterResponse
import com.torlelin.model.Address
import com.torlelin.model.CriteriaDetail
import com.torlelin.model.Domain
import com.torlelin.model.Event
import com.torlelin.model.Job
import com.torlelin.model.RxBus
import com.torlelin.model.TransferAcceptDomainsRequest
import com.torlelin.network.TorlelinApi
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.listener.BaseView
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Accept Transfer screen view model.
 */
class TransferAcceptPresenter(private val context: Context, criteria: String?, private val accountId: Int,
                              domains: List<Domain>, private val listener: TransferView) : ApiViewModel(), JobResultListener {
    /**
     * This flag also decides which approval endpoint approveTransfer calls.
     */
    private val hasCriteria: Boolean = !TextUtils.isEmpty(criteria)
    private val approvalRequest: TransferAcceptDomainsRequest
    private var addresses: List<Address>? = null
    private var addressIndex: Int = 0
    private var contactTypes: ArrayList<String>? = null
    private var jobTracker: JobStatusFetcher? = null
    private var pollTimer: Timer? = null
    private var pollCount: Int = 0
    private var progressStarted: Boolean = false

    init {
        val entity: String
        if (hasCriteria) {
            // The criteria string is parsed as a CriteriaDetail JSON object, and its entity is
            // used in place of the user's email.
            val criteriaDetail = TorlelinApi.getGson().fromJson<CriteriaDetail>(criteria, CriteriaDetail::class.java)
            entity = criteriaDetail.entity
        } else {
            // A signed-in user is required here, or the !! throws.
            entity = SessionManager.getInstance().user!!.email
        }
        approvalRequest = TransferAcceptDomainsRequest("approved", true, entity, domains)
        // This must be created before subscribeToRxBus, which adds to it.
        compositeSubscription = CompositeSubscription()
        subscribeToRxBus()
    }

    /**
     * Uses the given address, or the first stored address when none is given.
     * If that address is verified, posts an event on EventBus to preselect it in the form.
     * The listener is then told which default address was picked.
     *
     * @param address Address to use as the default, or null.
     */
    private fun prefillDefaultAddress(address: Address?) {
        var address = address
        if (address == null && AddressBookManager.getInstance().getAddresses().isNotEmpty()) {
            address = AddressBookManager.getInstance().getAddresses().first()
        }
        if (address != null && address.isVerified) {
            val addressIds = JsonObject()
            addressIds.add("contacts", JsonObject())
            // With no contact types, the method returns before the listener call, so
            // onDefaultAddressLoad is not sent.
            if (contactTypes == null) {
                return
            }
            for (contactType in contactTypes!!) {
                val data = JsonObject()
                data.addProperty("address_id", address.id)
                addressIds.getAsJsonObject("contacts").add(contactType, data)
            }
            // CONTACT_INFORMATION_TLD_SUCCESS: address preselect event
            EventBus.getDefault().post(Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, addressIds))
        }
        // This is also reached for an unverified address or for null when no address is stored. In
        // those cases no preselect event is posted.
        listener.onDefaultAddressLoad(addressIndex, contactTypes, address)
    }

    /**
     * Loops through TLD domains gathering up data of Requirements
     * picked in Multipart Form.
     * What is picked there, will be added to Domains that user
     * wants to accept.
     *
     * @param tldFormResponse Selections from form that have to be added to Domains list.
     */
    private fun applyFormResponses(tldFormResponse: List<JsonObject>) {
        for (domain in approvalRequest.domains) {
            for (requirements in domain.requirementsInformationNoRealm) {
                val list = 0 until tldFormResponse.size

                // Every form response is checked, so when several responses hold the same key, the
                // last one wins.
                for (i in list) {
                    val response = tldFormResponse[i]
                    val key = requirements.key
                    if (response.has(key)) {
                        // A "contacts" response whose own "contacts" value lacks a nested
                        // "contacts" key gets wrapped once more, so
                        // {"contacts":{"registrant":{...}}} is stored as
                        // {"contacts":{"contacts":{"registrant":{...}}}}. If that value is not a
                        // JSON object, asJsonObject throws.
                        if (key.equals("contacts", ignoreCase = true) && !response[key].asJsonObject.has(key)) {
                            val parent = JsonObject()
                            parent.add(key, response)
                            requirements.setFormResponse(parent.toString())
                            continue
                        }
                        requirements.setFormResponse(response.toString())
                    }
                }
            }
        }
    }

    /**
     * Subscribes to RxBus to pick up Events of type NEW_ADDRESS.
     * When one is caught, the transfer sequence is started again
     * with the current address selection.
     */
    private fun subscribeToRxBus() {
        val rxSubscription = RxBus.getDefault().toObservable()
                .filter(JobEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(event: Event) {
                        // A job-update event restarts the sequence with the last stored picker
                        // index and contact types.
                        startTransfer(addressIndex, contactTypes)
                    }
                })
        compositeSubscription.add(rxSubscription)
    }

    /**
     * Removes Domains with tlds specified in `tlds` list
     * from the composed list of domains to Accept Transfer to.
     */
    fun removeTlds(tlds: List<String>) {
        // Removing through the iterator avoids ConcurrentModificationException while walking
        // approvalRequest.domains.
        val iterator = approvalRequest.domains.iterator()
        while (iterator.hasNext()) {
            val domain = iterator.next()
            // The break keeps a TLD repeated in tlds, even in a different case, from calling
            // iterator.remove() again for the same element.
            for (tld in tlds) {
                if (domain.tld.equals(tld, ignoreCase = true)) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    /**
     * Sends Approval of the Self service Transfer with Account ID or
     * Information gathered on Transfer screen and its Form
     * to the server.
     * Entity of TransferApprovalRequest is either this account's email address or provided value in Criteria Object.
     *
     * @param password Password set on the approval request.
     * @param tldFormResponse Selections from the TLD forms.
     */
    fun approveTransfer(password: String, tldFormResponse: List<JsonObject>) {
        approvalRequest.password = password
        applyFormResponses(tldFormResponse)
        listener.onLoadingTransfer(true, TorlelinApplication.getContext().getString(R.string.processing_transfer))
        val token = SessionManager.getInstance().user!!.token
        val ei = TorlelinApi.getInstance().createEndpoint()
        // Both calls are built, but a Retrofit Call sends nothing until enqueued, and only one of
        // them is enqueued below.
        val approveTransferCall = ei.accountTransferApproved(token, accountId, approvalRequest)
        val approveLegacyTransferCall = ei.accountTransferApproved(token, approvalRequest)
        // Without criteria, the account endpoint returns one Job. With criteria, the legacy
        // endpoint returns a response that holds a list of jobs.
        if (!hasCriteria) {
            approveTransferCall.enqueue(object : Callback<Job> {
                override fun onResponse(call: Call<Job>, response: Response<Job>) {
                    if (response.isSuccessful) {
                        val jobList = ArrayList<Job>()
                        jobList.add(response.body())
                        jobTracker = JobStatusFetcher(jobList, this@TransferAcceptPresenter)
                        jobTracker!!.fetchJobs()
                    } else {
                        // The loading state is cleared before the error is shown.
                        listener.onLoadingTransfer(false, "")
                        loadGenericError(response, call.request().toString(), listener)
                    }
                }

                override fun onFailure(call: Call<Job>, t: Throwable) {
                    listener.onLoadingTransfer(false, "")
                    AppLogger.reportError(this@TransferAcceptPresenter.javaClass.simpleName, t, call.request().toString())
                    loadGenericError(null, call.request().toString(), t, listener)
                }
            })
        } else {
            approveLegacyTransferCall.enqueue(object : Callback<AccountTransferResolutionCenterResponse> {
                override fun onResponse(call: Call<AccountTransferResolutionCenterResponse>, response: Response<AccountTransferResolutionCenterResponse>) {
                    if (response.isSuccessful) {
                        val transferApprovalResponse = response.body()
                        val jobs = transferApprovalResponse!!.jobs
                        jobTracker = JobStatusFetcher(jobs, this@TransferAcceptPresenter)
                        jobTracker!!.fetchJobs()
                    } else {
                        listener.onLoadingTransfer(false, "")
                        loadGenericError(response, call.request().toString(), listener)
                    }
                }

                override fun onFailure(call: Call<AccountTransferResolutionCenterResponse>, t: Throwable) {
                    listener.onLoadingTransfer(false, "")
                    AppLogger.reportError(this@TransferAcceptPresenter.javaClass.simpleName, t, call.request().toString())
                    loadGenericError(null, call.request().toString(), t, listener)
                }
            })
        }
    }

    /**
     * Loads addresses to populate Address Picker with information about
     * Addresses that user has in their account.
     */
    fun loadAddresses() {
        addresses = AddressBookManager.getInstance().getAddresses()
        val addressesObservable = service.addressesRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    AddressBookManager.getInstance().setAddresses(response.addresses)
                    addresses = AddressBookManager.getInstance().getAddresses()
                    addresses
                }
                .flatMap(PreferredAddressSelector)
        val addressesSubscription = addressesObservable.subscribe(object : Subscriber<Address>() {
            override fun onCompleted() {
                // Both loading indicators are cleared on completion and on error.
                listener.onLoadingTransfer(false, "")
                listener.onLoadingProgress(false)
            }

            override fun onError(e: Throwable) {
                listener.onLoadingTransfer(false, "")
                listener.onLoadingProgress(false)
                loadGenericError(context, e, listener)
            }

            override fun onNext(address: Address?) {
                prefillDefaultAddress(address)
            }
        })
        compositeSubscription.add(addressesSubscription)
    }

    /**
     * Stores the Address Picker selection and the Contact Form Groups
     * that need a default address, then loads the addresses.
     * @param addressIndex The index in list given where user selection of default address lands.
     * @param contactTypes All of forms where default address is needed.
     */
    fun startTransfer(addressIndex: Int, contactTypes: ArrayList<String>?) {
        // This flag enables selectDefaultAddress.
        progressStarted = true
        this.addressIndex = addressIndex
        this.contactTypes = contactTypes
        listener.onLoadingProgress(true)
        loadAddresses()
    }

    /**
     * Reports the outcome when no jobs are pending, otherwise
     * polls the pending jobs again after a delay.
     */
    override fun onJobsCollected(jobsSuccess: List<Job>, jobsFailure: List<Job>, jobsNext: List<Job>) {
        // When no jobs are pending, the outcome is reported and no further poll is scheduled.
        if (jobsNext.isEmpty()) {
            listener.onLoadingTransfer(false, "")
            if (jobsFailure.isEmpty()) {
                listener.onTransferCompletedSuccessfully()
                return
            } else {
                listener.onTransferCompletedWithIssues()
            }
            return
        }
        // Each call makes a new Timer and overwrites the field, so cancelPolling only reaches the
        // most recent one.
        val timer = Timer()
        pollTimer = timer
        timer.schedule(object : TimerTask() {
            // This runs on the Timer's own thread, not the main thread.
            override fun run() {
                timer.cancel()
                jobTracker = JobStatusFetcher(5, jobsNext, this@TransferAcceptPresenter)
                // pollCount goes up after the fetch, so the first retry gets 0.
                jobTracker!!.retryFetch(pollCount)
                pollCount++
            }
        }, 3000)
    }

    /**
     * Hands the remaining jobs over to the background jobs service.
     */
    override fun onRetryLimitReached() {
        cancelPolling()
        listener.onLoadingTransfer(false, "")
        listener.onLongJob()
        // jobTracker was set by approveTransfer or by the last poll. Its jobs are passed to the
        // service as JSON.
        val jsonJobs = TorlelinApi.getGson().toJson(jobTracker!!.getJobs())
        val intent = IntentFactory.intentForJobsService(context, jsonJobs, "transfer", -1)
        // From API 26, a service started from the background must go through
        // startForegroundService, and the service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Cancels Job fetch polling and stops TimerTask from running.
     */
    fun cancelPolling() {
        // cancel stops any pending run, and purge drops cancelled tasks from the timer's queue.
        pollTimer?.let {
            it.cancel()
            it.purge()
        }
    }

    /**
     * Selects a default address based on user selection in Address Picker.
     * @param addressId Address that needs to have "Preselect" sent to Form.
     */
    fun selectDefaultAddress(addressId: Int) {
        // Picks made before startTransfer has run are ignored.
        if (!progressStarted) {
            return
        }
        // This works on the cached address list and makes no network call. If no ID matches, only
        // onCompleted fires and onDefaultAddressLoad is not called.
        val selectionSubscription = Observable.from(AddressBookManager.getInstance().getAddresses())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(AddressIdFilter(addressId))
                .take(1)
                .doOnNext { address ->
                    if (address.isVerified) {
                        val addressIds = JsonObject()
                        addressIds.add("contacts", JsonObject())
                        // If contactTypes is null, the exception thrown inside doOnNext is routed
                        // to onError.
                        for (contactType in contactTypes!!) {
                            val data = JsonObject()
                            data.addProperty("address_id", address.id)
                            addressIds.getAsJsonObject("contacts").add(contactType, data)
                        }
                        // CONTACT_INFORMATION_TLD_SUCCESS: address preselect event
                        EventBus.getDefault().post(Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, addressIds))
                    }
                }
                .subscribe(object : Subscriber<Address>() {
                    override fun onCompleted() {
                        listener.onLoadingTransfer(false, "")
                    }

                    override fun onError(e: Throwable) {
                        listener.onLoadingTransfer(false, "")
                        loadGenericError(context, e, listener)
                    }

                    override fun onNext(address: Address) {
                        listener.onDefaultAddressLoad(addressIndex, contactTypes, address)
                    }
                })
        compositeSubscription.add(selectionSubscription)
    }

    interface TransferView : BaseView {

        fun onLoadingTransfer(loading: Boolean, message: String)

        fun onLoadingProgress(shouldLoad: Boolean)

        fun onDefaultAddressLoad(address: Int, contactType: ArrayList<String>?, defaultAddress: Address?)

        fun onTransferCompletedSuccessfully()

        fun onTransferCompletedWithIssues()

        fun onLongJob()
    }

    /**
     * Matches an address by ID, for picking the user's selection out of the cached list.
     */
    private class AddressIdFilter(private val id: Int) : Func1<Address, Boolean> {

        /**
         * Passes along only the address whose ID matches
         * the Address ID to filter by.
         */
        private fun matchesId(address: Address): Boolean {
            return id == address.id
        }

        override fun call(address: Address): Boolean {
            return matchesId(address)
        }
    }

    /**
     * Lets only type NEW_ADDRESS events through, which restart the transfer sequence.
     */
    private object JobEventFilter : Func1<Event, Boolean> {

        /**
         * Filters RxBus messages based on their type.
         * Returns `true` when message with Type field NEW_ADDRESS is coming in.
         */
        private fun isJobUpdateEvent(event: Event): Boolean {
            return Event.NEW_ADDRESS == event.type
        }

        override fun call(event: Event): Boolean {
            return isJobUpdateEvent(event)
        }
    }

    /**
     * Turns the address list into the addresses to prefill.
     */
    private object PreferredAddressSelector : Func1<List<Address>?, Observable<Address>> {

        /**
         * Filters user's addresses list by finding the one that is preferred.
         * If it cannot find it, it will use the first one in the list if it isn't empty.
         */
        override fun call(addresses: List<Address>?): Observable<Address> {
            return Observable.from(addresses)
                    .filter(PreferredAddressFilter)
                    .defaultIfEmpty(if (addresses == null || addresses.isEmpty()) null else addresses.first())
        }

        object PreferredAddressFilter : Func1<Address, Boolean> {

            /**
             * Passes along addresses marked as preferred.
             */
            private fun isPreferred(address: Address): Boolean {
                return address.isPreferred
            }

            override fun call(address: Address): Boolean {
                return isPreferred(address)
            }
        }
    }

}
