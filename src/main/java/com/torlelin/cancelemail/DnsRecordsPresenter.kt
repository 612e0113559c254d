/*
 * Loads and repairs DNS settings for the one domain whose CreateEmail the data holder returns for
 * callerId. Three loaders fill the shared dnsRecords list from either the email settings response
 * or the product details response. openDnsEntries then passes that list to the next screen through
 * the data holder. updateNameservers submits the system nameservers as a bulk domain change and
 * polls the resulting jobs, and onJobsCollected starts further rounds until none are pending. Each
 * request runs on the IO scheduler, reports on the main thread and is tracked in
 * compositeSubscription.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.JobStatusFetcher
import com.torlelin.manager.SystemSettingsManager
import com.torlelin.model.BulkRegDomainsChange
import com.torlelin.model.BulkRegDomainsResponse
import com.torlelin.model.CreateEmail
import com.torlelin.model.DnsRecords
import com.torlelin.model.Job
import com.torlelin.model.email.EmailSettingsResponse
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class DnsRecordsPresenter(val context: Context, private val callerId:String, val listener:DnsView) : ApiViewModel(), JobStatusFetcher.JobResultListener {

    /**
     * Callbacks run on the main thread from the subscription results. onNameServerFixed follows
     * only a poll round that reports an empty pending list, and onEntriesClick receives the data
     * holder key under which the records were stored.
     */
    interface DnsView : BaseView {
        fun onDnsEntriesFixed()
        fun onNameServerFixed()
        fun onEntriesClick(callerId:String)
        fun onLoading(shouldShow: Boolean)
        fun onLoadComplete(message:CharSequence)
    }

    val createEmail: CreateEmail
    /**
     * Replaced by a new fetcher at the start of each poll round.
     */
    private var jobPoller: JobStatusFetcher? = null
    /**
     * Set by whichever loader finished last. It stays null until one succeeds, and can be null
     * even after that if the response carried no records.
     */
    private var dnsRecords: List<DnsRecords>? = null

    init {
        compositeSubscription = CompositeSubscription()
        // The callerId must map to a CreateEmail; any other or missing value makes the cast throw,
        // and the presenter cannot be built.
        createEmail = dataHolder.load(callerId) as CreateEmail
    }

    override fun onJobsCollected(completedJobs: List<Job>?, failedJobs: List<Job>?, pendingJobs: List<Job>?) {
        // Only a non-null empty list counts as done; a null list falls through to the polling path
        // below.
        if (pendingJobs != null && pendingJobs.isEmpty()) {
            listener.onLoading(false)
            listener.onNameServerFixed()
            return
        }

        // Only the first pending job is emitted, 300 ms late, so onNext runs once and a single
        // poller is built over the full list.
        val subscription = Observable.from(pendingJobs)
                .take(1)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<Job>() {

                    override fun onCompleted() {}
                    override fun onNext(t: Job) {
                        // The fetcher gets the whole pending list, not just the emitted job, and
                        // reports back to this presenter, so rounds repeat until nothing is
                        // pending.
                        jobPoller = JobStatusFetcher(pendingJobs, this@DnsRecordsPresenter)
                        jobPoller?.pollJobs()
                    }

                    override fun onError(e: Throwable) {
                        loadGenericError(context, e, listener)
                        listener.onLoading(false)
                    }
                })

        compositeSubscription.add(subscription)
    }

    fun openDnsEntries() {
        // The key is the presenter's hashCode as decimal text, and dnsRecords is stored under it
        // even when it is still null.
        val entriesKey = "${super.hashCode()}"
        dataHolder.put(entriesKey, dnsRecords)
        listener.onEntriesClick(entriesKey)
    }

    fun fixDnsIssues(productName: String) {
        val query = service.fixDnsIssues(sessionManager.refreshUser()?.token, productName, createEmail.domainName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // Success needs a "success" field that is true. Anything else, including a
                    // missing field, is reported with the whole response text as the error
                    // message.
                    if (it.has("success") && it.get("success").asBoolean)
                        listener.onDnsEntriesFixed()
                    else
                        loadGenericError(context, Throwable(it.toString()), listener)
                }, Action1 {
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(query)
    }

    fun updateNameservers() {
        // The nameserver list is turned into JSON text and parsed back so it can be added as a
        // JsonArray; settings that do not serialize to an array make asJsonArray throw. Two
        // nameservers give a body of {"nameservers": [first, second]}.
        var nsStr = gsonApi.toJson(SystemSettingsManager.getInstance().getSettings().systemNameservers)
        val nsRequest = JsonObject()
        nsRequest.add("nameservers", JsonParser().parse(nsStr).asJsonArray)

        listener.onLoading(true)

        val body = BulkRegDomainsChange(nsRequest, listOf(createEmail.domainId.toString()))
        val subscription = service.bulkRegDomainsRx(sessionManager.refreshUser()?.token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<BulkRegDomainsResponse>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(t: BulkRegDomainsResponse) {
                        val jobs = t.jobs
                        // The jobs returned by the bulk change start the first poll round; later
                        // rounds are started from onJobsCollected.
                        jobPoller = JobStatusFetcher(jobs, this@DnsRecordsPresenter)
                        jobPoller?.pollJobs()
                    }

                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        loadGenericError(context, e, listener)
                    }
                })

        compositeSubscription.add(subscription)
    }

    fun loadDnsChanges() {
        listener.onLoading(true)

        val query = service.emailSettings(true, true)
                .subscribeOn(Schedulers.io())
                .map(EmailSettingsToDnsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // The list comes straight from the dns field of the settings response, via
                    // EmailSettingsToDnsMapper.
                    dnsRecords = it
                    val message = context.getString(R.string.email_dns_changes_invalid_nameserver)
                    listener.onLoadComplete(message)
                    listener.onLoading(false)
                }, Action1 {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(query)
    }

    fun loadProductDetails(productName: String) {
        listener.onLoading(true)
        val query = service.productDetails(sessionManager.refreshUser()?.token, productName, createEmail.domainName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    val dnsRecordType = object : TypeToken<List<DnsRecords>>() {}.getType()

                    // Every settings entry holds a list of records; collect them into one list
                    dnsRecords = it.dnsChanges?.settings?.entrySet()?.map { gsonApi.fromJson<List<DnsRecords>>(it.value, dnsRecordType) }?.fold(ArrayList()) { m: ArrayList<DnsRecords>, n:List<DnsRecords> ->
                        m.addAll(n)
                        // The same accumulator is returned at every step, so settings {a: [r1,
                        // r2], b: [r3]} fold into [r1, r2, r3] in the order the entries are
                        // iterated. A missing dnsChanges or settings leaves dnsRecords null.
                        return@fold m
                    }

                    val message = context.getString(R.string.postboard_dns_issues_message)
                    listener.onLoadComplete(message)
                    listener.onLoading(false)
                }, Action1 {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                })
        compositeSubscription.add(query)
    }

    fun loadConflictingRecords() {
        listener.onLoading(true)

        val query = service.emailSettings(true, true)
                .subscribeOn(Schedulers.io())
                .map(DnsRecordsExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    dnsRecords = it
                    val message = context.getString(R.string.email_dns_records_conflict_title,
                            createEmail.domainName)
                    listener.onLoadComplete(message)
                    listener.onLoading(false)
                }, Action1 {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(query)
    }

    override fun onRetryLimitReached() {}

    /**
     * Returns the dns list from the settings response unchanged, null included. As an object it is
     * a single stateless instance shared by every call.
     */
    object EmailSettingsToDnsMapper: Func1<EmailSettingsResponse, List<DnsRecords>?>  {
        override fun call(t: EmailSettingsResponse): List<DnsRecords>? {
            return t.dns
        }
    }

    object DnsRecordsExtractor : Func1<EmailSettingsResponse, List<DnsRecords>?> {
        override fun call(t: EmailSettingsResponse): List<DnsRecords>? {
            return t.dns
        }
    }
}
