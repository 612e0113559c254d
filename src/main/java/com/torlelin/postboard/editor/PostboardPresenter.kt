/*
 * Loads the postboard pages to show, merged with their themes and the account's active contracts,
 * and tells a view when to reload. loadPostboards fetches an authorization, then on the io
 * scheduler requests pages, themes and contract statuses, zips them into one Triple for
 * PostboardPageMerger, and on the main thread splits the merged list by its enabled flag. The
 * constructor subscribes to RxBus so that save events reach onRefresh. Both subscriptions go into
 * one CompositeSubscription, which is created before either is added.
 */
package com.torlelin.postboard.editor

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Status
import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.model.postboard.PostboardPage
import com.torlelin.model.postboard.Theme
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PostboardPresenter(val context: Context, val listener: PostboardView) : BasePostboardViewModel() {

    /**
     * onLoading(true) is sent before each load, and onLoading(false) is sent before its result or
     * its error.
     */
    interface PostboardView : BaseView {
        fun onPostboardList(auth: PostboardAuthorization, enabled: List<PostboardPage>, disabled: List<PostboardPage>)

        fun onLoading(loading: Boolean)

        fun onRefresh()
    }

    init {
        compositeSubscription = CompositeSubscription()
        subscribeToRefreshEvents()
    }

    /**
     * Collect and return the list of active postboard accounts.
     */
    private fun buildSubscriptionsObservable(): Observable<List<Status>> {
        // A null user or token is passed on as null, and the request is still made.
        val token = sessionManager.refreshUser()?.token
        // The flattened statuses are filtered one by one and collected again; toList emits once
        // when the source completes, as an empty list if none match.
        return service.subscriptions(token, true, true)
                .subscribeOn(Schedulers.io())
                .flatMap(StatusListToObservable)
                .filter(ActivePostboardStatusFilter::isActivePostboard)
                .toList()
    }

    private fun subscribeToRefreshEvents() {
        // IgnoreErrorAction keeps RxJava from throwing OnErrorNotImplementedException, but an
        // error still ends this subscription, so no later event is forwarded.
        val subscription = RxBus.getDefault()
                .toObservable()
                .filter(RefreshEventFilter::isRefreshEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.onRefresh() }, IgnoreErrorAction)
        compositeSubscription.add(subscription)
    }

    fun loadPostboards() {
        // Assigned in flatMap on the io thread before the zipped requests start, so it is set by
        // the time onNext reads it on the main thread.
        lateinit var pbAuth: PostboardAuthorization

        listener.onLoading(true)
        val subscription = fetchAuthorization()
                .subscribeOn(Schedulers.io())
                .flatMap { authorization ->
                    pbAuth = authorization
                    val authObservable = service.postboards(authorization.url, authorization.authorization)
                    val themesObservable = service.postboardThemes(authorization.url, authorization.authorization, true, true)
                    // zip pairs the items of both sources in order and waits until each has
                    // emitted.
                    val pagesThemesObservable = authObservable.zipWith(themesObservable, PagesAndThemesZipper)
                    val subscriptionsObservable = buildSubscriptionsObservable()
                    pagesThemesObservable.zipWith(subscriptionsObservable, ContractsZipper)
                }
                .map(PostboardPageMerger)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postboardPages: List<PostboardPage> ->
                    val enabled = postboardPages.filter { x -> x.enabled == true }
                    val disabled = postboardPages.filter { x -> x.enabled == false }
                    listener.onLoading(false)
                    listener.onPostboardList(pbAuth, enabled, disabled)
                }, { e: Throwable? ->
                    listener.onLoading(false)
                    loadGenericError(context, e, listener)
                })
        compositeSubscription.add(subscription)
    }

    /**
     * Keeps the loaded pages whose domain has an active contract, adds a disabled page for every
     * contract without a loaded page and attaches the matching theme to each page.
     */
    private object PostboardPageMerger : Func1<Triple<List<PostboardPage>, List<Theme>, List<Status>>, List<PostboardPage>> {
        override fun call(param: Triple<List<PostboardPage>, List<Theme>, List<Status>>): List<PostboardPage> {
            val pages = param.first
            val themes = param.second
            val subscribed = param.third

            // Domains are compared exactly here: a page "Shop.com" with a status "shop.com" is
            // dropped, and the next step adds a placeholder for "shop.com". A domain listed twice
            // in subscribed with no kept page gets two placeholders.
            val activePages = pages.filter { x -> subscribed.map { s -> s.domainName }.contains(x.domainName) }.toMutableList()

            // Adds a disabled placeholder for each subscribed domain that has no kept page. Kept
            // page domains and subscribed domains are both lowercased before comparing.
            activePages.addAll(subscribed.filter { x -> !activePages.map { pb -> pb.domainName?.lowercase() }.contains(x.domainName?.lowercase()) }.map { s -> PostboardPage(false, s.domainName) })

            // Pages, placeholders included, are changed in place to take the first theme whose
            // name equals their themeName, or null when none does.
            activePages.forEach { page -> page.theme = themes.firstOrNull { theme -> theme.name == page.themeName } }

            return activePages
        }
    }

    /**
     * Flattens the pages-and-themes Pair and the statuses into the Triple that PostboardPageMerger
     * takes.
     */
    private object ContractsZipper : Func2<Pair<List<PostboardPage>, List<Theme>>, List<Status>, Triple<List<PostboardPage>, List<Theme>, List<Status>>> {
        override fun call(pagesAndThemes: Pair<List<PostboardPage>, List<Theme>>, statuses: List<Status>): Triple<List<PostboardPage>, List<Theme>, List<Status>> {
            return Triple(pagesAndThemes.first, pagesAndThemes.second, statuses)
        }
    }

    private object PagesAndThemesZipper : Func2<List<PostboardPage>, List<Theme>, Pair<List<PostboardPage>, List<Theme>>> {
        override fun call(pages: List<PostboardPage>, themes: List<Theme>): Pair<List<PostboardPage>, List<Theme>> {
            return Pair(pages, themes)
        }
    }

    private object ActivePostboardStatusFilter {
        /**
         * Verifies contract type. Verifies the count of active accounts belonging to the contract.
         */
        fun isActivePostboard(status: Status): Boolean {
            // A null activeAccounts counts as 0, so that status is dropped; productType must match
            // exactly, case included.
            return status.productType == "postboard" && (status.activeAccounts ?: 0) > 0
        }
    }

    private object IgnoreErrorAction : Action1<Throwable?> {
        override fun call(t1: Throwable?) {
            // errors of the refresh event stream are ignored
        }
    }

    private object StatusListToObservable : Func1<List<Status>, Observable<Status>> {
        override fun call(list: List<Status>): Observable<Status> {
            // Emits each status and then completes, so that toList in buildSubscriptionsObservable
            // can finish.
            return Observable.from(list)
        }
    }

    private object RefreshEventFilter {
        fun isRefreshEvent(event: Event): Boolean {
            // Only events of type POSTBOARD_SAVE_CHANGES trigger onRefresh.
            return Event.POSTBOARD_SAVE_CHANGES == event.type
        }
    }
}
