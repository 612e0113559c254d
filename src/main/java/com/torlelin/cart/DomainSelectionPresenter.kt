/*
 * Loads paginated tracked domains for a tracker screen, keeps a multi-selection of them and
 * reports results through a SelectionListener. Requests go to the service with the session user's
 * token and a PaginationHeader whose sort field and direction come from the global tracker filter.
 * Each loaded domain is flagged isInCart when its id appears in the locally stored DomainStore
 * list. RxBus events for item removal, list update and filter change are subscribed at
 * construction into compositeSubscription, while load and search subscriptions go into a separate
 * CompositeSubscription that cancelRequests replaces. The selection feeds the register, transfer,
 * remove and export actions.
 */
package com.torlelin.cart

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonParser
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.database.DomainStore
import com.torlelin.model.Domain
import com.torlelin.model.Event
import com.torlelin.model.FilterValue
import com.torlelin.model.PaginatedGlobalDomainsResponse
import com.torlelin.model.PaginationHeader
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.TrackedDomain
import com.torlelin.model.registrar.TrackerFilterManager
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class DomainSelectionPresenter(val context: Context, val listener: SelectionListener) : ApiViewModel() {
    /**
     * One-based current page; advanced by loadNextPage and by the select-all loop, and set back to
     * 1 by resetPage.
     */
    private var page = 1
    /**
     * Empty means no active search; read by isEmptyState, the empty-view logic and searchDomains.
     */
    var searchText = ""

    /**
     * Header sent with every load, starting at page 1 with 120 entries per page; totalPages and
     * totalEntries are overwritten from each response, and reloadList rebuilds it when the
     * ordering changes.
     */
    var paginationHeader: PaginationHeader = createPaginationHeader(page, 120)
        private set
    /**
     * Holds only load and search subscriptions, so cancelRequests can drop them without ending the
     * bus subscriptions.
     */
    private var subscriptions = CompositeSubscription()
    /**
     * Current multi-selection; it is read by the register, transfer, remove and export actions and
     * by the selection counts.
     */
    private val selectedDomains = ArrayList<RegisteredDomain>()

    init {
        // Must be set before subscribeToBus, which adds its three subscriptions to it.
        compositeSubscription = CompositeSubscription()
        subscribeToBus()
    }

    /**
     * Maps the selected ordering to a sort field and direction; for example rlNameLS gives
     * name_prefix_length descending, while rlDateAdded and any unlisted id fall to updated_date
     * descending.
     */
    private fun createPaginationHeader(page: Int, perPage: Int): PaginationHeader {
        return when (TrackerFilterManager.trackerFilter.orderBy) {
            R.id.rlDateAddedOF -> PaginationHeader("updated_date", page, perPage, "asc", FilterValue.COMPARISON_EQUAL)
            R.id.rlExpirySoon -> PaginationHeader("expiry_date", page, perPage, "asc", FilterValue.COMPARISON_EQUAL)
            R.id.rlNameAZ -> PaginationHeader("name", page, perPage, "asc", FilterValue.COMPARISON_EQUAL)
            R.id.rlNameLS -> PaginationHeader("name_prefix_length", page, perPage, "desc", FilterValue.COMPARISON_EQUAL)
            R.id.rlNameSL -> PaginationHeader("name_prefix_length", page, perPage, "asc", FilterValue.COMPARISON_EQUAL)
            R.id.rlNameZA -> PaginationHeader("name", page, perPage, "desc", FilterValue.COMPARISON_EQUAL)
            else -> PaginationHeader("updated_date", page, perPage, "desc", FilterValue.COMPARISON_EQUAL)
        }
    }

    /**
     * rlExpirySoon has no branch of its own, so it shares the else label with any unlisted id.
     */
    private fun getOrderByLabel(): String {
        return when (TrackerFilterManager.trackerFilter.orderBy) {
            R.id.rlDateAdded -> context.getString(R.string.date_added_value, context.getString(R.string.recent_first))
            R.id.rlDateAddedOF -> context.getString(R.string.date_added_value, context.getString(R.string.oldest_first))
            R.id.rlNameAZ -> context.getString(R.string.name_filter, context.getString(R.string.filter_order_a_z))
            R.id.rlNameLS -> context.getString(R.string.filter_longest_shortest)
            R.id.rlNameSL -> context.getString(R.string.filter_shortest_longest)
            R.id.rlNameZA -> context.getString(R.string.name_filter, context.getString(R.string.filter_order_z_a))
            else -> context.getString(R.string.expiring_soon)
        }
    }

    private fun notifyFilterChanged() {
        listener.onOrderByChanged(getOrderByLabel())
        listener.onFilterCountChanged(getFilterSummary(), TrackerFilterManager.trackerFilter.filtersCount)
    }

    private fun notifySelectAll() {
        listener.onSelectAll(selectedDomains)
        updateSelectionCounts()
    }

    /**
     * Status "active" counts as transferable and "unregistered" as registrable; other statuses
     * count only toward the total. With three selected, two active and one unregistered, the
     * listener gets 2, 1 and 3.
     */
    private fun updateSelectionCounts() {
        val transferCount = selectedDomains.filter { it.externalDomainStatus == "active" }.size
        val registerCount = selectedDomains.filter { it.externalDomainStatus == "unregistered" }.size
        val transferPluralString = context.resources.getQuantityString(R.plurals.numberOfDomains, transferCount, transferCount)
        val registerPluralString = context.resources.getQuantityString(R.plurals.numberOfDomains, registerCount, registerCount)
        listener.onSelectedDomainsChange(
            context.getString(R.string.transfer) + " " + transferPluralString, transferCount,
            context.getString(R.string.register) + " " + registerPluralString, registerCount, selectedDomains.size)
    }

    /**
     * Reads DomainStore on each call; markInCart and searchDomains call it once per domain.
     */
    private fun loadStoredIds(): List<String> {
        val storedList = DomainStore.getAll(context)
        return storedList.map { it.domainId }
    }

    /**
     * Zero filters replace the plural text with the dedicated no-filter string.
     */
    private fun getFilterSummary(): String {
        val globalFiltersCount = TrackerFilterManager.trackerFilter.getFiltersCount()
        var summary =
            context.resources.getQuantityString(R.plurals.numberOfFilters, globalFiltersCount, globalFiltersCount)
        if (globalFiltersCount == 0) {
            summary = context.getString(R.string.no_filter)
        }
        return summary
    }

    fun refreshFilterSummary() {
        notifyFilterChanged()
    }

    /**
     * True only when the list is empty with no filters and no search text, meaning the tracker
     * itself has no domains rather than everything being filtered out.
     */
    fun isEmptyState(items: List<RegisteredDomain>): Boolean {
        return items.isEmpty() && TrackerFilterManager.trackerFilter.filtersCount == 0 && TextUtils.isEmpty(searchText)
    }

    fun subscribeToBus() {
        // Removal events are debounced by 300 ms, so a burst of removals delivers only its last
        // domain to onRemoveItem; completion of the bus stream closes multi-selection.
        val removeSubscription = RxBus.getDefault().toObservable()
            .filter(RemoveEventFilter)
            .subscribeOn(Schedulers.io())
            .map(TrackedDomainExtractor)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<TrackedDomain>() {
                override fun onCompleted() {
                    listener.onCloseMultiSelection()
                }

                override fun onNext(trackedDomain: TrackedDomain) {
                    listener.onRemoveItem(trackedDomain)
                }

                override fun onError(e: Throwable) {}
            })
        // A list-update event only asks the listener to refresh; no request is made here.
        val updateSubscription = RxBus.getDefault().toObservable()
            .filter(UpdateEventFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<Event>() {
                override fun onCompleted() {}

                override fun onNext(event: Event) {
                    listener.onUpdateList()
                }

                override fun onError(e: Throwable) {}
            })
        // A filter-update event rebuilds the header through reloadList.
        val reloadSubscription = RxBus.getDefault().toObservable()
            .filter(ReloadEventFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<Event>() {
                override fun onCompleted() {}

                override fun onNext(event: Event) {
                    reloadList()
                }

                override fun onError(e: Throwable) {}
            })
        compositeSubscription.add(removeSubscription)
        compositeSubscription.add(updateSubscription)
        compositeSubscription.add(reloadSubscription)
    }

    /**
     * Sets isInCart for each domain off the main thread, then hands the whole list to onDomains
     * with replace false and isAddedToCart true.
     */
    fun markInCart(dataSet: List<RegisteredDomain>) {
        val subscription: Subscription = Observable.from(dataSet)
            .subscribeOn(Schedulers.io())
            .doOnNext { domain -> domain.isInCart = loadStoredIds().contains(domain.id) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<List<RegisteredDomain>>() {
                override fun onCompleted() {}

                override fun onNext(registeredDomains: List<RegisteredDomain>) {
                    listener.onDomains(ArrayList(registeredDomains), false, true)
                }

                override fun onError(e: Throwable) {}
            })
        subscriptions.add(subscription)
    }

    fun registerSelected() {
        // Only unregistered domains are registered; the map also records an add-to-cart analytics
        // event per id as a side effect.
        val domainsIdsToRegister = selectedDomains.filter { it.externalDomainStatus == "unregistered" }.map {
            AnalyticsTracker.getInstance().trackAddToCart(Domain(it.id), 1)
            it.id!!
        } as ArrayList<String>

        // The ids are saved to the cart store on the io thread; onRegisterItemsClick follows on
        // the main thread, and a failure goes to the generic error handler.
        val subscription = Observable.just(selectedDomains)
            .subscribeOn(Schedulers.io())
            .map(DomainSaver(domainsIdsToRegister))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onRegisterItemsClick()
            }) { throwable ->
                loadGenericError(context, throwable, listener)
            }
        compositeSubscription.add(subscription)
    }

    fun removeSelected() {
        listener.onLoading(true)
        val jsonParser = JsonParser()
        // Ids are inserted unquoted, so ids 12 and 34 produce the body {"domains":[12,34]}.
        val ids = selectedDomains.joinToString(",", transform = DomainIdJoinMapper)
        val jsonString = "{\"domains\":[$ids]}"
        val jsonElement = jsonParser.parse(jsonString)
        val jsonObject = jsonElement.asJsonObject
        // The token is passed through a safe call, so a null user sends a null token.
        val user = sessionManager.refreshUser()
        val subscription =
            service.trackerRemove(user?.token, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the listener removes the selected items; loading is turned off on
                    // error, and on completion loading is turned off and multi-selection closes.
                    listener.onRemoveItems(selectedDomains)
                }, { throwable ->
                    listener.onLoading(false)
                    loadGenericError(context, throwable, listener)
                }, {
                    listener.onLoading(false)
                    listener.onCloseMultiSelection()
                })

        compositeSubscription.add(subscription)
    }

    /**
     * If the list already holds every entry, it becomes the selection. Otherwise paging restarts
     * at page 1 with perPage set to totalEntries, and a select-all load runs. For example, 120
     * items of 300 sets perPage to 300. The override stays until reloadList rebuilds the header.
     */
    fun onDomainsLoaded(items: List<RegisteredDomain>){
        if (items.size == paginationHeader.totalEntries) {
            clearSelected()
            selectedDomains.addAll(items)
            notifySelectAll()
        } else {
            resetPage()
            paginationHeader.perPage = paginationHeader.totalEntries
            loadDomains(true, false, true);
        }
    }

    /**
     * madeVisibleToUser drives select-all mode, which fetches every page into the selection.
     * loadNextPage only controls the loading indicator. The tracker screen passes the three flags
     * by the names withLoader, andClear and withProgress.
     */
    fun loadDomains(withLoader: Boolean, andClear: Boolean, withProgress: Boolean = false) {
        val madeVisibleToUser = withLoader
        val loadNextPage = andClear
        val isAddedToCart = withProgress
        val user = sessionManager.refreshUser()
        // This list lives in the persistent header, so it is trimmed back to its first entry
        // before the current tracker filters are appended; otherwise each load would pile on
        // duplicates. For example, [a, x, y] becomes [a] plus the current list.
        val globalFilters = paginationHeader.advancedFilters.globalFilters

        if (globalFilters.size > 1) {
            val firstElement = globalFilters.first()
            globalFilters.clear()
            globalFilters.add(firstElement)
        }

        paginationHeader.advancedFilters.globalFilters.addAll(
           TrackerFilterManager.trackerFilter.globalFilterList)

        val observable: Observable<PaginatedGlobalDomainsResponse>
        // The request is repeated; each response advances page before the next request is made,
        // and repetition stops once page passes totalPages.
        if (madeVisibleToUser){
            // The selection is rebuilt from scratch from the pages that follow.
            clearSelected();
            // Requests page after page until every page has been loaded
            observable = service.globalDomainsRx(user?.token, paginationHeader)
                                .subscribeOn(Schedulers.io())
                                .doOnNext { response ->
                                    val responseHeader = response.globalDomains.paginationHeader
                                    paginationHeader.totalPages = responseHeader.totalPages
                                    paginationHeader.totalEntries = responseHeader.totalEntries
                                    // This runs on the io thread and moves page past the one just
                                    // received. With totalPages 3, the third response sets page to
                                    // 4, and takeUntil then emits that response and completes.
                                    // With totalPages 0, the stream stops after one response.
                                    page++
                                    paginationHeader.page = page
                                }
                                .repeat()
                                .takeUntil { page > paginationHeader.totalPages }
        } else {
            // A single request for whatever page the header currently holds.
            observable = service.globalDomainsRx(user?.token, paginationHeader)
                                    .subscribeOn(Schedulers.io())
        }

        // Stored cart ids are read once per response on the background thread and travel with it
        // as a pair.
        val subscription = observable
            .map { Pair(loadStoredIds(), it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<Pair<List<String>, PaginatedGlobalDomainsResponse>>() {
                override fun onStart() {
                    super.onStart()
                    // The loader is shown unless the andClear flag, bound here as loadNextPage, is
                    // true.
                    if (!loadNextPage) listener.onLoading(true)
                }

                override fun onCompleted() {
                    listener.onLoading(false)
                    // In select-all mode the accumulated selection is reported only after the last
                    // page.
                    if (madeVisibleToUser) notifySelectAll()
                }

                override fun onError(throwable: Throwable) {
                    listener.onLoading(false)
                    loadGenericErrorRetryable(context, throwable, listener)
                }

                override fun onNext(result: Pair<List<String>, PaginatedGlobalDomainsResponse>) {
                    val listIds = result.first
                    val data = result.second

                    val currentGlobalDomains = data.globalDomains
                    val responseHeader = currentGlobalDomains.paginationHeader
                    // Totals are refreshed from every response, so loadNextPage bounds itself
                    // against the latest totalPages.
                    paginationHeader.totalPages = responseHeader.totalPages
                    paginationHeader.totalEntries = responseHeader.totalEntries

                    // Each element of registeredDomains is itself a list of domains and is
                    // reported on its own.
                    for (items in currentGlobalDomains.registeredDomains)
                    {
                        val isEmptyTrackerWithSearch = items.isEmpty() && !TextUtils.isEmpty(searchText)
                        val isEmptyTracker = isEmptyState(items)
                        listener.onEmptyTracker(isEmptyTracker)
                        // The search-empty view shows for an empty list when filters or search
                        // text explain the emptiness, and only when the full empty state is not
                        // showing.
                        if (!isEmptyTracker) listener.onEmptyViewSearchVisibility(
                            items.isEmpty() && TrackerFilterManager.trackerFilter.filtersCount > 0
                            || isEmptyTrackerWithSearch)
                        if (madeVisibleToUser) { // Rx loads every domain in the background
                            selectedDomains.addAll(items)
                            // Return leaves onNext after the first group, so in select-all mode no
                            // group reaches onDomains.
                            return
                        }
                        if (paginationHeader.totalEntries > 0) {
                            // A total of zero is never reported.
                            listener.onTotalEntries(paginationHeader.totalEntries)
                        }
                        for (domain in items) {
                            domain.isInCart = listIds.contains(domain.id)
                        }
                        // withProgress lands in the replace parameter, and isAddedToCart takes its
                        // default of false.
                        listener.onDomains(items, isAddedToCart)
                    }
                }
            })
        subscriptions.add(subscription)
    }

    /**
     * page is incremented even past the end, so with totalPages 2 a call at page 2 moves page to 3
     * and sends nothing; resetPage restores it.
     */
    fun loadNextPage() {
        page++
        if (page <= paginationHeader.totalPages) {
            paginationHeader.page = page
            loadDomains(false, false)
        }
    }

    fun cancelRequests() {
        // An unsubscribed RxJava 1 CompositeSubscription unsubscribes anything added later, so a
        // fresh one is created for future loads.
        subscriptions.unsubscribe()
        subscriptions.clear()
        subscriptions = CompositeSubscription()
    }

    fun resetPage() {
        page = 1
        // Keeps the local counter and the header's page in step.
        paginationHeader.page = page
    }

    /** Starts the list over, so the next load fetches page 1. */
    fun clearList() = resetPage()

    fun searchDomains(domains: List<RegisteredDomain>) {
        // Filters the given list locally by id, case-sensitive, marks in-cart state, and replaces
        // the listener's list.
        val subscription = Observable.from(domains)
            .subscribeOn(Schedulers.io())
            .filter { domain -> domain.id?.contains(searchText, false) }
            .doOnNext { domain ->
                val storedList = loadStoredIds()
                domain.isInCart = storedList.contains(domain.id)
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.Subscriber<List<RegisteredDomain>>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    loadGenericError(context, e, listener)
                }
                override fun onNext(registeredDomains: List<RegisteredDomain>) {
                    listener.onDomains(ArrayList(registeredDomains), true)
                }
            })
        subscriptions.add(subscription)
    }

    fun transferSelected() {
        val list = selectedDomains
            .filter { it.externalDomainStatus == "active" }
            .map { it.id }.joinToString("\n")
        // The newline-joined active ids are stored under this presenter's hash code, so the
        // transfer screen can fetch them by key; a later call overwrites that entry.
        val listKey = hashCode().toString()
        dataHolder.put(listKey, list)
        listener.onTransferItemsClick(listKey)
    }

    fun reloadList() {
        // The current page is kept, but perPage returns to 120, dropping any select-all override.
        paginationHeader = createPaginationHeader(page, 120)
        listener.onUpdateList()
        notifyFilterChanged()
    }

    fun clearSelected() {
        selectedDomains.clear()
    }

    fun toggleSelection(item: RegisteredDomain, shouldAdd: Boolean = false) {
        // Lookup is by id, so in toggle mode a different instance of an already selected domain is
        // removed; add mode instead checks with contains, which uses equals.
        val unselectedDomain = selectedDomains.firstOrNull { it.id == item.id }

        // With `shouldAdd` the item is only added when missing;
        // otherwise a selected domain with the same id is removed, or the item is added.
        if (shouldAdd){
            if (!selectedDomains.contains(item)){
                selectedDomains.add(item)
            }
        } else {
            val selectedDomain = unselectedDomain
            if (selectedDomain == null || !selectedDomains.remove(selectedDomain)) {
                selectedDomains.add(item)
            }
        }

        // Counts are resent after every toggle, including when add mode made no change.
        updateSelectionCounts()
    }

    val selectedCount: Int
        get() = selectedDomains.size

    override fun unsubscribeAll() {
        super.unsubscribeAll()
        subscriptions.clear()
        // After this the presenter's subscriptions cannot take new work until cancelRequests
        // replaces them.
        subscriptions.unsubscribe()
    }

    fun exportSelected() {
        // Every selected id is exported, whatever its status.
        val list = selectedDomains
            .joinToString("\n", transform = DomainIdExportMapper)
        listener.onExportList(list)
    }

    /**
     * Callbacks from the Rx subscriptions arrive on the Android main thread; the others arrive on
     * the caller's thread.
     */
    interface SelectionListener : BaseView {
        fun onLoading(loading: Boolean)
        fun onRemoveItems(items: List<RegisteredDomain>)
        fun onRemoveItem(deleted: TrackedDomain)
        fun onDomains(items: List<RegisteredDomain>, replace: Boolean, isAddedToCart: Boolean = false)
        fun onExportList(ids: String)
        fun onTotalEntries(size: Int)
        fun onEmptyTracker(isEmpty: Boolean)
        fun onEmptyViewSearchVisibility(show: Boolean)
        fun onFilterCountChanged(summary: String, count: Int)
        fun onOrderByChanged(label: String)
        fun onSelectedDomainsChange(
            transferStr: String,
            transferCount: Int,
            registerStr: String,
            registerCount: Int,
            total: Int
        )

        fun onTransferItemsClick(key: String)
        fun onRegisterItemsClick()
        fun onSelectAll(selected: List<RegisteredDomain>)
        fun onUpdateList()
        fun onCloseMultiSelection()
    }
}
