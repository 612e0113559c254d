/*
 * Holds the state of a market inquiry filter screen, meaning the checked inquiry statuses and the
 * sort order, and publishes it. The presenter works on a MarketSellingFilter taken from dataHolder
 * under callerId; if none is stored, every filter?. access does nothing. load either reuses the
 * status list saved on that filter or fetches one, setInquiryStatus and setOrderBy change the
 * state, and applyFilters saves the sort to preferences and sends the result on RxBus. After a
 * load, inquiryStatuses and filter.inquiryStatusItems refer to the same list, so checkbox changes
 * reach both.
 */
package com.torlelin.presenter.market

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.MarketQuery
import com.torlelin.model.market.MarketSellingFilter
import com.torlelin.model.market.QueryOptions
import com.torlelin.model.market.inquiry.InquiryStatus
import com.torlelin.model.market.request.MarketQueryResponse
import com.torlelin.viewmodel.ApiViewModel
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class InquiryFilterPresenter(val context: Context, private val callerId: String, val listener: InquiryFilterView) : ApiViewModel() {
    private var filter: MarketSellingFilter? = null
    /**
     * Starts empty, so before a load openInquiryStatus passes empty arrays and setInquiryStatus
     * shows the "any" subtitle.
     */
    private var inquiryStatuses: List<InquiryStatus>? = emptyList()

    interface InquiryFilterView : BaseView {
        fun onInquiryStatusSubtitle(subtitle: String?)

        fun onOrderByChange(orderBy: String?)

        fun onInquiryStatusClick(items: Array<out String>?, checked: BooleanArray?)

        fun onLoading(loading: Boolean)

        fun onLoadComplete()
    }

    init {
        // A stored value of another type throws ClassCastException here.
        filter = dataHolder.get(callerId) as MarketSellingFilter?
        compositeSubscription = CompositeSubscription()

        //orderBy is persisted
        val orderById = pref.getString("market_folder_sort_by_id")
        // applyFilters stores the id as text, and it is parsed back here with toInt, which throws
        // on non-integer text; a blank or missing value keeps the filter's own order.
        if (orderById != null && !orderById.isBlank()) {
            filter?.orderById = orderById.toInt()
            filter?.orderByTitle = pref.getString("market_folder_sort_by_name")
        }
    }

    fun resetFilters() {
        // Clearing the saved statuses makes the load below fetch them again instead of reusing
        // them.
        filter?.inquiryStatusItems = null
        filter?.orderById = R.id.rlHighestPriority
        filter?.orderByTitle = null
        load()
    }

    fun applyFilters() {
        // A new filter object is sent, built from the current status list and carrying the stored
        // sort.
        val sortFilter = MarketSellingFilter(inquiryStatuses)
        filter?.let {
            sortFilter.orderById = it.orderById
            sortFilter.orderByTitle = it.orderByTitle
        }
        // These are the keys the init block reads, so the sort choice carries over to a new
        // presenter.
        pref.putString("market_folder_sort_by_id", sortFilter.orderById.toString())
        pref.putString("market_folder_sort_by_name", sortFilter.orderByTitle)

        RxBus.getDefault().send(Event(Event.MARKET_SELLING_FILTER, sortFilter))
    }

    /**
     * When the saved filter state holds any information about already checked types, use it directly.
     * Otherwise begin loading these types from Market.
     */
    fun load() {
        listener.onOrderByChange(filter?.orderByText(context))

        val items  = filter?.inquiryStatusItems
        if (items == null) {
            loadInquiryStatuses()
            // The "any" subtitle is shown while the fetch runs; onLoadComplete comes later from
            // the subscriber.
            listener.onInquiryStatusSubtitle(context.getString(R.string.any))

        } else {
            inquiryStatuses = items
            // Checked labels are joined one per line, so checked "Open" and "Closed" show on two
            // lines; if none are checked, the view gets the "any" text.
            val subtitle = inquiryStatuses?.filter { status -> status.isChecked == true }?.joinToString("\n", prefix = "", postfix = "", limit = -1) { status -> status.getStatusLabel(context) }
            listener.onInquiryStatusSubtitle(if (subtitle.isNullOrBlank()) context.getString(R.string.any) else subtitle)
            listener.onLoadComplete()
        }
    }

    fun setInquiryStatus(checkedItems: BooleanArray) {
        // checkedItems is indexed by position in inquiryStatuses and must be at least as long, or
        // this throws. openInquiryStatus builds its arrays in the same order.
        inquiryStatuses?.forEachIndexed { i, status -> status.isChecked = checkedItems[i] }
        val subtitle = inquiryStatuses?.filter { status -> status.isChecked == true }?.joinToString(",\n", prefix = "", postfix = "", limit = -1) { status -> status.getStatusLabel(context) }
        // Unlike load, this joins labels with a comma and a newline, and a null list passes null
        // to the view instead of "any".
        listener.onInquiryStatusSubtitle(if (subtitle != null && subtitle.isBlank()) context.getString(R.string.any) else subtitle)
    }

    private object InquiryStatusListMapper : Func1<MarketQueryResponse<InquiryStatus>, List<InquiryStatus>> {
        override fun call(response: MarketQueryResponse<InquiryStatus>): List<InquiryStatus> {
            return response.data
        }
    }

    /**
     * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build
     * MarketQueryResponse<InquiryStatus> despite erasure.
     */
    private class InquiryQueryResponseType : TypeToken<MarketQueryResponse<InquiryStatus>>()

    fun openInquiryStatus() {
        /**
         * Both arrays follow the order of inquiryStatuses, which setInquiryStatus relies on; both
         * are null when the list is null.
         */
        val items = inquiryStatuses?.map { status -> status.isChecked }?.toBooleanArray()
        val names = inquiryStatuses?.map { c -> c.getStatusLabel(context) }?.toTypedArray()
        listener.onInquiryStatusClick(names, items)
    }

    private fun loadInquiryStatuses() {
        listener.onLoading(true)
        val rtype = InquiryQueryResponseType().getType()
        val token = sessionManager.refreshUser()?.token
        val params = JsonObject()
        val folder = filter?.folder ?: "archived"
        params.addProperty("folder", folder)

        // Asks for distinct status values, at most 500 from the first page, in the folder chosen
        // above, where a missing filter or folder means archived.
        val marketQuery = MarketQuery.Builder("inquiries")
                .withQueryOptions(QueryOptions.Builder().withSelect("status").withRows(500).withPage(1).distinct().build())
                .withParams(params)
                .build()

        // Parse failures in the map steps reach onError.
        val subscription = service.marketGeneric(token, "inquiries", marketQuery)
                .subscribeOn(Schedulers.io())
                .map { gRs -> gsonApi.fromJson<Any>(gRs.getMarketResult("inquiries"), rtype) as MarketQueryResponse<InquiryStatus> }
                .map(InquiryStatusListMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<InquiryStatus>>() {
                    override fun onCompleted() {
                        listener.onLoadComplete()
                    }

                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        loadGenericErrorRetryable(context, e, listener)
                    }

                    override fun onNext(statuses: List<InquiryStatus>) {
                        listener.onLoading(false)
                        // Storing the list on the filter lets the next load reuse it
                        // without another request.
                        filter?.inquiryStatusItems = statuses
                        inquiryStatuses = statuses
                    }
                })
        compositeSubscription.add(subscription)
    }

    fun getOrderBy(): Int {
        // Without a filter or an id this falls back to rlUpdateRF, not to the rlHighestPriority
        // that resetFilters sets.
        return filter?.orderById ?: R.id.rlUpdateRF
    }

    fun setOrderBy(id: Int, title: String?) {
        // Only the in-memory filter changes; applyFilters writes the preferences.
        filter?.orderById = id
        filter?.orderByTitle = title
        listener.onOrderByChange(title)
    }
}
