/*
 * Feeds an account overview screen: the user's name, email and verification state, whether any
 * email-product subscription exists, and a polled transfer count. All results reach
 * OverviewListener on the main thread. A bus subscription started in init handles login, logout,
 * account-info and profile-update events: it sets refreshPending, cancels transfer polling and
 * republishes the user. Polling has its own transferSubscription, so it can be cancelled without
 * touching compositeSubscription.
 */
package com.torlelin.cart.presenter

import android.content.Context
import android.text.TextUtils

import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.manager.database.DomainStore
import com.torlelin.model.CriteriaDetailResponse
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Status
import com.torlelin.listener.BaseView
import com.torlelin.viewmodel.ApiViewModel

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber
import rx.functions.Action1
import rx.functions.Func1

import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers

class EmailOverviewViewModel(val context: Context?, val listener: OverviewListener): ApiViewModel(){
    interface OverviewListener: BaseView{
        fun onUser(fullName: String?, email:CharSequence?, marketUserId: String?, isAuthenticated:Boolean, isVerified:Boolean?)
        fun onSubscriptions(hasSubscriptions:Boolean)
        fun onTransferCount(transferCount:Int)
    }

    /**
     * Every matched bus event sets this to true, and only setRefreshPending clears it. While it is
     * true, a transfer poll stops after its next response.
     */
    private var refreshPending = false
    private val transferSubscription = CompositeSubscription()

    init {
        compositeSubscription = CompositeSubscription()
        subscribeToEvents()
    }

    fun isRefreshPending():Boolean{
        return refreshPending
    }

    fun setRefreshPending(refreshPending:Boolean){
        this.refreshPending = refreshPending
    }

    private fun clearDatabaseCache(){
        // The emitted item only triggers the chain: the store is cleared on the io thread, then
        // CART_TOTAL_PRICE_UPDATE is sent on the main thread. If clearing throws, a null context
        // included, the error goes to IgnoreErrorAction and no event is sent.
        val subscription = Observable.just("")
                .subscribeOn(Schedulers.io())
                .doOnNext { DomainStore.clearAll(context!!)}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendRefreshEvent, IgnoreErrorAction)
        compositeSubscription.add(subscription)
    }

    private object SendRefreshEvent: Action1<String>{
        override fun call(s: String?) {
            RxBus.getDefault().send(Event(Event.CART_TOTAL_PRICE_UPDATE))
        }
    }

    private object IgnoreErrorAction: Action1<Throwable>{
        override fun call(error: Throwable) {
        }
    }

    private fun subscribeToEvents(){
        // The filter runs on the thread that sent the event, and only onNext moves to the main
        // thread. An error ends this subscription silently.
        val subscription = RxBus.getDefault()
                .toObservable()
                .filter(EventTypeFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>(){
                    override fun onNext(event:Event) {
                        // USER_LOGOUT is one of the matched types, so logout also leads here and
                        // republishes the now logged-out user.
                        setRefreshPending(true)
                        transferSubscription.clear()
                        publishUser()
                    }

                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                })
        compositeSubscription.add(subscription)
    }

    private object EventTypeFilter:Func1<Event, Boolean>{
        override fun call(event: Event) = isRelevantEvent(event)
        fun isRelevantEvent(event: Event):Boolean{
                return (Event.USER_LOGOUT == event.type
                    || Event.USER_LOGIN == event.type
                    || Event.ACCOUNT_INFO == event.type
                    || Event.PROFILE_UPDATE == event.type)
        }
    }

    fun loadSubscriptions(){
        // Each returned list is flattened, only statuses whose productType is exactly "email" are
        // kept, and toList gathers them. An empty result reports false, and so does a failed
        // request.
        val subscription = service.subscriptions(sessionManager.refreshUser()?.token, false, false)
                .flatMap(ListToObservable)
                .filter(EmailProductFilter)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<Status>> {
                    listener.onSubscriptions(it.isNotEmpty())
                }, Action1<Throwable> { e ->
                    listener.onSubscriptions(false)
                })
        compositeSubscription.add(subscription)
    }

    private object ListToObservable: Func1<List<Status>, Observable<Status>>{
        override fun call(list: List<Status>?) = Observable.from(list)
    }

    private object EmailProductFilter: Func1<Status, Boolean>{
        override fun call(status: Status) = isEmailProduct(status)

        private fun isEmailProduct(status: Status) = "email" == status.productType
    }

    fun publishUser(){
        val user = sessionManager.refreshUser()
        // With no market user, the text "null" is what gets encoded.
        val marketUserId = AppUtils.encode(sessionManager.marketUser?.id.toString())
        // Null names are dropped, so a single name has no stray space and no names give an empty
        // string.
        val fullName = listOfNotNull(user?.firstName?.capitalize(), user?.secondName?.capitalize()).joinToString(" ")
        var email: CharSequence? = user?.email
        var isVerified = user?.isVerified ?: false
        if(user?.isTemporaryEmailAddress == true){
            // Keeps only what follows the last '+' in the local part, so "name+tag@host" shows as
            // "+tag". With no '+', the whole local part is shown. Temporary addresses count as
            // verified.
            email = "+${user.email.split("@").firstOrNull()?.split("+")?.last()}"
            isVerified = true
        } else if(user?.isVerified == false){
            // Unverified users get a second line with the warning-coloured notice.
            email = TextUtils.concat(email, "\n",
                    AppUtils.colorText(context, context?.getString(R.string.account_not_verified), R.color.warning))
        }
        listener.onUser(fullName, email, marketUserId, user != null, isVerified)
    }

    fun logout(){
        // Clearing runs on the io thread, so it can finish after the session logout and the event
        // below.
        clearDatabaseCache()
        sessionManager.logout(context)
        RxBus.getDefault().send(Event(Event.USER_LOGOUT))
    }

    override fun unsubscribeAll() {
        super.unsubscribeAll()
        transferSubscription.clear()
        // Once unsubscribed, the composite unsubscribes anything added later at once, so
        // loadTransferCount stops polling.
        transferSubscription.unsubscribe()
    }

    fun loadTransferCount(){
        // Clearing first keeps at most one poll running.
        transferSubscription.clear()
        val user = sessionManager.refreshUser()
        // Without a user or an authenticated session, nothing is requested and no count is
        // reported.
        if (user == null || !sessionManager.isAuthenticated) return
        val subscription = service.allTransfersDetailsRx(user.token)
                .subscribeOn(Schedulers.io())
                .repeatWhen(RetryDelayFunc())
                .takeUntil(object : Func1<CriteriaDetailResponse, Boolean> {
                    override fun call(response: CriteriaDetailResponse): Boolean {
                        return isRefreshPending()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:Subscriber<CriteriaDetailResponse>(){
                    override fun onNext(criteriaDetailResponse: CriteriaDetailResponse) {
                        var transferCount = 0
                        // Counts submitted incoming account transfers and, failing that, entries
                        // in the "ready" category, all case-insensitive. An entry matching both
                        // counts once. Example: qty 2 submitted-in, qty 3 ready and qty 4
                        // submitted-out give 5.
                        for(criteriaDetail in criteriaDetailResponse.criteriaDetail){
                            val isAccountTransfer = "account_transfer".equals(criteriaDetail.type, true)
                            val isSubmitted = "submitted".equals(criteriaDetail.criteria, true)
                            val isIn = !TextUtils.isEmpty(criteriaDetail.direction) && "in".equals(criteriaDetail.direction, true)

                            if(isAccountTransfer && isSubmitted && isIn){
                                transferCount += criteriaDetail.qty
                            } else if("ready".equals(criteriaDetail.category, true)){
                                transferCount += criteriaDetail.qty
                            }
                        }
                        listener.onTransferCount(transferCount)
                    }

                    override fun onCompleted() {

                    }

                    // An error ends polling, because repeatWhen repeats only after completion.
                    override fun onError(e: Throwable) {

                    }
                })
        transferSubscription.add(subscription)
    }

    // Repeats the request five seconds after each completion
    private class RetryDelayFunc: Func1<Observable<out Void>, Observable<*>>{
        /**
         * Each completion emits one notification, and delaying it postpones the resubscription.
         * This stream never ends, so repeats go on until takeUntil or unsubscription stops them.
         */
        override fun call(attempts: Observable<out Void>): Observable<out Void> {
            return attempts.delay(5, TimeUnit.SECONDS)
        }

    }
}
