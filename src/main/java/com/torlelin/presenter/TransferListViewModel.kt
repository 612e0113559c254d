/*
 * Polls two transfer endpoints together every five seconds. It sorts the returned jobs into a
 * history list and two active lists: plain transfers and account transfers. It also sums the open
 * issue counts for a resolution-center badge, and passes every result to a TransferListView. The
 * polling flag works inverted: true means stopped. startPolling clears it and subscribes, and
 * stopPolling sets it so the chain completes. A second subscription, made in init, forwards
 * CHECKOUT_MANAGE events from RxBus to the view. The filtered lists are fields that each poll
 * clears and refills.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.AllTransfersResponse
import com.torlelin.model.CriteriaDetail
import com.torlelin.model.CriteriaDetailResponse
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.TransferJob
import com.torlelin.model.TransferPolling
import com.torlelin.viewmodel.ApiViewModel
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class TransferListViewModel(private val context: Context,
                            private val listener: TransferListView): ApiViewModel() {

    /**
     * Starts true, and takeUntil ends the chain when it is true, so the name reads inverted.
     */
    private var polling = true
    /**
     * These three lists are passed or stored by reference, so the view gets the same instances,
     * and the next poll clears and refills them.
     */
    private val transfers = ArrayList<TransferJob>()
    private val accountTransfers = ArrayList<TransferJob>()
    private val submittedTransfers = ArrayList<TransferJob>()
    private var transferHistory: List<TransferJob> = ArrayList()

    init {
        compositeSubscription = CompositeSubscription()
        subscribeManageDomainsEvents()
    }

    fun stopPolling() {
        listener.onLoading(false)
        // The chain ends only after the next item arrives, because takeUntil tests this flag after
        // each emission.
        polling = true
    }

    fun getTransferHistoryJson(): String {
        // Before the first successful poll this serializes an empty list.
        return gsonApi.toJson(transferHistory)
    }

    fun startPolling() {
        listener.onLoading(true)
        polling = false
        pollTransfers()
    }

    private fun fetchCriteriaDetails(token: String): Observable<CriteriaDetailResponse> {
        return service.allTransfersDetailsRx(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun fetchAllTransfers(token: String): Observable<AllTransfersResponse> {
        return service.allTransfersRx(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun filterSubmittedTransfers(transfers: List<TransferJob>): ArrayList<TransferJob> {
        submittedTransfers.clear()
        for (transfer in transfers) {
            // This test keeps exactly the jobs the other two filters reject by status, whatever
            // their type. Status is compared ignoring case.
            if (!transfer.status.equals(TransferJob.TRANSFER_JOB_STATUS_SUBMITTED, ignoreCase = true) && !transfer.status.equals(TransferJob.HAS_ISSUES, ignoreCase = true)) {
                submittedTransfers.add(transfer)
            }
        }
        return submittedTransfers
    }

    private fun filterAccountTransfers(transfers: List<TransferJob>): ArrayList<TransferJob> {
        accountTransfers.clear()
        for (transfer in transfers) {
            // Type must match exactly, case included, while status ignores case.
            if (transfer.type == "account_transfer"
                    && (transfer.status.equals(TransferJob.TRANSFER_JOB_STATUS_SUBMITTED, ignoreCase = true)
                            || transfer.status.equals(TransferJob.HAS_ISSUES, ignoreCase = true))) {
                accountTransfers.add(transfer)
            }
        }
        return accountTransfers
    }

    private fun filterTransferJobs(transfers: List<TransferJob>): ArrayList<TransferJob> {
        this.transfers.clear()
        for (transfer in transfers) {
            if (transfer.type == "transfer"
                    && (transfer.status.equals(TransferJob.TRANSFER_JOB_STATUS_SUBMITTED, ignoreCase = true)
                            || transfer.status.equals(TransferJob.HAS_ISSUES, ignoreCase = true))) {
                this.transfers.add(transfer)
            }
        }
        return this.transfers
    }

    private fun subscribeManageDomainsEvents() {
        val subscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ManageDomainsEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener.onManageDomainsClick()
                },
                        NoOpErrorHandler,
                        NoOpAction )
        compositeSubscription.add(subscription)
    }

    private fun handleTransfers(response: List<TransferJob>) {
        transferHistory = filterSubmittedTransfers(response)
        val accountTransfers = filterAccountTransfers(response)
        val transfers = filterTransferJobs(response)
        listener.onSubmittedTransfersLoad(transfers, accountTransfers)
        // True only when both active lists are empty; history jobs do not count.
        listener.onEmptyList(accountTransfers.isEmpty() && transfers.isEmpty())
    }

    private fun pollTransfers() {
        // With no user, nothing subscribes and the loading indicator set by startPolling stays on.
        if (sessionManager.user == null) {
            return
        }
        val token = sessionManager.user!!.token
        // zip waits for both responses and pairs them into one TransferPolling per cycle.
        val subscription = Observable.zip(fetchAllTransfers(token),
                fetchCriteriaDetails(token),
                TransferPollingCombiner)
                .subscribeOn(Schedulers.io())
                .repeatWhen(RetryDelayFunction)
                .takeUntil { polling }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<TransferPolling>() {
                    override fun onNext(transferPolling: TransferPolling) {
                        listener.onLoading(false)
                        val allTransfersResponse = transferPolling.allTransfersResponse
                        handleTransfers(allTransfersResponse.jobs)
                        val criteriaDetailResponse = transferPolling.transferDetail
                        val criteriaDetails = criteriaDetailResponse.criteriaDetail
                        // When there are no criteria, the badge is hidden and its count is left as
                        // it was.
                        if (criteriaDetails.isEmpty()) {
                            listener.onResolutionCenterVisibility(false)
                        } else {
                            val criteriaList = arrayListOf<CriteriaDetail>()
                            // Ready-category entries are excluded; for example, quantities 2
                            // (ready) and 3 (any other category) give count "3", and the badge is
                            // visible.
                            criteriaDetails.filterNot {
                                "ready".equals(it.category, ignoreCase = true)
                            }.forEach {
                                criteriaList.add(it)
                            }
                            var transferIssues = 0
                            for (criteriaDetail in criteriaList) {
                                transferIssues += criteriaDetail.qty
                            }
                            listener.onResolutionCenterCount(if (transferIssues > 0) transferIssues.toString() else "")
                            listener.onResolutionCenterVisibility(transferIssues > 0)
                        }
                    }

                    override fun onCompleted() {

                    }

                    // repeatWhen resubscribes only after completion, so an error ends polling
                    // until startPolling runs again.
                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        loadGenericErrorRetryable(context, e, listener)
                    }
                })
        compositeSubscription.add(subscription)
    }

    /**
     * Each completion notification is delayed by five seconds, so the next resubscription happens
     * five seconds after the previous poll finishes.
     */
    private object RetryDelayFunction : Func1<Observable<out Void>, Observable<*>> {
        override fun call(voidObservable: Observable<out Void>): Observable<*> {
            return voidObservable.delay(5, TimeUnit.SECONDS)
        }
    }

    private object TransferPollingCombiner : Func2<AllTransfersResponse, CriteriaDetailResponse, TransferPolling> {
        override fun call(allTransfersResponse: AllTransfersResponse, criteriaDetailResponse: CriteriaDetailResponse): TransferPolling {
            return TransferPolling(allTransfersResponse, criteriaDetailResponse)
        }
    }

    private object NoOpErrorHandler: Action1<Throwable> {
        override fun call(t: Throwable?) {
            // do nothing
        }
    }

    private object NoOpAction: Action0 {
        override fun call() {
            // do nothing
        }
    }

    /**
     * Only CHECKOUT_MANAGE events pass; the type is compared with ==.
     */
    private object ManageDomainsEventFilter: Func1<Event, Boolean> {
        override fun call(event: Event): Boolean {
            return Event.CHECKOUT_MANAGE == event.type
        }
    }

    interface TransferListView: BaseView {
        fun onManageDomainsClick()
        fun onLoading(loading: Boolean)
        fun onResolutionCenterCount(count: String)
        fun onResolutionCenterVisibility(visible: Boolean)
        fun onEmptyList(hidden: Boolean)
        fun onSubmittedTransfersLoad(transfers: ArrayList<TransferJob>,
                                     accountTransfers: ArrayList<TransferJob>)
    }

}
