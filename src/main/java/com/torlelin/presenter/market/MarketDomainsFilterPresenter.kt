package com.torlelin.presenter.market

import android.content.Context
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.Extension
import com.torlelin.model.RxBus
import com.torlelin.model.market.MarketDomainsFilter
import com.torlelin.model.market.SalesMethod
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.functions.Action0
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import rx.functions.Action1

/**
 * Presenter dedicated for Market domains filter screen
 *
 * @param context Context from the caller
 * @param callerId Key under which the caller stored its filter
 * @param listener Listener that will be called back
 */
class MarketDomainsFilterPresenter(private val context: Context, private val callerId: String,
    val listener: MarketDomainsFilterView) : ApiViewModel() {

    // Internal filter model

    private var filter: MarketDomainsFilter? = null
    private var extensions: MutableList<String>
    private var salesMethodsChecked: MutableMap<String, Boolean>
    private var landingPagesChecked: MutableMap<String, Boolean>
    private var orderByValue: String? = null
    private var orderById: Int? = null

    // Dialogs values

    private val salesMethodNames: Array<String>
    private val landingPageNames: Array<String>

    init {
        // Assigned before subscribe() below, which adds its subscription to this container.
        this.compositeSubscription = CompositeSubscription()
        this.extensions = arrayListOf()
        this.salesMethodNames = arrayOf(
                context.getString(R.string.not_for_sale),
                context.getString(R.string.offers_plus),
                context.getString(R.string.buy_it_now),
                context.getString(R.string.offers_and_bin))
        this.landingPageNames = arrayOf(
                context.getString(R.string.sales_only),
                context.getString(R.string.ppc_parking),
                context.getString(R.string.affiliate_plus),
                context.getString(R.string.none))
        // mutableMapOf keeps insertion order, so key N lines up with salesMethodNames[N] and with
        // slot N of the dialog's checked array. Adding or reordering a key means changing the
        // names array the same way.
        this.salesMethodsChecked = mutableMapOf(
                SalesMethod.SALE_METHOD_NFS to false,
                SalesMethod.SALE_METHOD_OFFER_ONLY to false,
                SalesMethod.SALE_METHOD_BIN_ONLY to false,
                SalesMethod.SALE_METHOD_OFFER_AND_BIN to false)
        // Same positional pairing with landingPageNames.
        this.landingPagesChecked = mutableMapOf(
                "sales_only" to false,
                "ppc_parking" to false,
                "afp" to false,
                "none" to false)
        // Null when nothing is stored under callerId. A stored object of another type throws
        // ClassCastException.
        this.filter = dataHolder.load(callerId) as MarketDomainsFilter?

        this.subscribe()
    }

    /**
     * Store the checked status of each option and describe the selected ones
     *
     * @param checkedItems Array of booleans denoting if the value is checked or not
     * @param source Set of options and their checked flag
     * @param optionsNames Human readable names for each option
     */
    private fun describeSelection(checkedItems: BooleanArray, source: MutableMap<String, Boolean>,
        optionsNames: Array<String>): String {
        // Position i of checkedItems updates the i-th map entry. A longer array makes elementAt
        // throw. A shorter one leaves the remaining entries at their previous values.
        for ((index, checked) in checkedItems.withIndex()) {
            source.entries.elementAt(index).setValue(checked)
        }
        // Example: the map values are false, true, false, true. This gives indices [1, 3], so the
        // description is the names at positions 1 and 3 joined with ", ".
        val selected = source.entries.mapIndexedNotNull { index, entry -> if (entry.value) index else null }
        val description = optionsNames.slice(selected).joinToString()
        // With nothing checked, the subtitle shows the "any" string instead of an empty label.
        return if (description.isBlank()) context.getString(R.string.any) else description
    }

    /**
     * Subscribe to bus events
     */
    private fun subscribe() {
        val extensions = RxBus.getDefault().toObservable()
                .filter(DomainsEventFilter)
                .map(EventExtensionsExtractor)
                .flatMap(ExtensionsToDescriptions)
                .subscribe(Action1<List<String>> {
                    // This list is what applyFilter sends, and it is replaced on each extensions
                    // event.
                    this.extensions = it as MutableList<String>
                    this.listener.onExtensions(it.joinToString())
                }, ErrorIgnorer, EmptyAction)
        compositeSubscription.add(extensions)
    }

    // Extensions methods -------------------------------------------------------------------------

    /*************************
     * Dialogs and selections
     *************************/

    /**
     * Convert a list of extensions into their descriptions
     *
     * @return Observable of the descriptions list
     */
    private object ExtensionsToDescriptions : Func1<ArrayList<Extension>, Observable<out List<String>>> {

        override fun call(extensions: ArrayList<Extension>): Observable<List<String>> {
            return Observable.from(extensions)
                    .map(ExtensionDescriptionMapper)
                    .toList()
        }

        object ExtensionDescriptionMapper : Func1<Extension, String> {

            override fun call(extension: Extension): String = extension.description
        }
    }

    private object EventExtensionsExtractor : Func1<Event, ArrayList<Extension>> {

        /**
         * The cast is unchecked for element type. Data that is not a list throws
         * ClassCastException.
         */
        override fun call(event: Event): ArrayList<Extension> = event.data as ArrayList<Extension>
    }

    private object DomainsEventFilter : Func1<Event, Boolean> {

        // Bus event carrying the chosen extensions
        fun isExtensionsEvent(event: Event): Boolean = Event.EXTENSIONS_LIST == event.type

        override fun call(event: Event): Boolean = isExtensionsEvent(event)
    }

    private object ErrorIgnorer : Action1<Throwable> {

        /**
         * Errors are dropped without notifying the view.
         */
        override fun call(e: Throwable?) {}
    }

    private object EmptyAction : Action0 {

        override fun call() {}
    }

    /**
     * Show a dialog allowing to choose one or more Landing Page
     */
    fun showLandingPageDialog() {
        // values keeps map insertion order, so the flags line up with landingPageNames.
        this.listener.onLandingPageClick(this.landingPageNames, this.landingPagesChecked.values.toBooleanArray())
    }

    /**
     * Update a label showing selected landing pages
     *
     * @param checkedItems Array of booleans denoting if the value is checked or not
     */
    fun updateLandingPageSubtitle(checkedItems: BooleanArray) {
        listener.onLandingPageSubtitle(describeSelection(checkedItems, this.landingPagesChecked, this.landingPageNames))
    }

    /**
     * Show a dialog allowing to choose one or more Sales Methods
     */
    fun showSalesMethodDialog() {
        // The flags line up with salesMethodNames by position.
        this.listener.onSalesMethodClick(this.salesMethodNames, this.salesMethodsChecked.values.toBooleanArray())
    }

    /**
     * Update a label showing selected sales method
     *
     * @param checkedItems Array of booleans denoting if the value is checked or not
     */
    fun updateSalesMethodsSubtitle(checkedItems: BooleanArray) {
        listener.onSalesMethodsSubtitle(describeSelection(checkedItems, this.salesMethodsChecked, this.salesMethodNames))
    }

    /**
     * Build the filter from the current choices and send it on the bus
     *
     * @param brokered Brokered checkbox state
     * @param moreThan Amount more than this much
     * @param lessThan Amount less than this much
     */
    fun applyFilter(brokered: Boolean, moreThan: String, lessThan: String) {
        val filter = MarketDomainsFilter(
            extensions = this.extensions,
            brokered = brokered,
            moreThan = CurrencyTextWatcher.getValueInDollars(moreThan).toDouble().toString(),
            lessThan = CurrencyTextWatcher.getValueInDollars(lessThan).toDouble().toString(),
            checkedSales = salesMethodsChecked,
            checkedLanding = landingPagesChecked
        )
        filter.orderByValue = orderByValue
        // Left unset when no radio choice was made.
        orderById?.let { filter.orderById = it }
        // Bus event delivering the applied filter
        RxBus.getDefault().send(Event(Event.MARKET_DOMAINS_FILTER, filter))
    }

    /*************************
     * Filter logic
     ************************/

    /**
     * Extract the filter that we had in the domains list and
     * set it as the filter base for this screen
     */
    fun bindFilter() {
        // With no stored filter or map, four false flags mark every option unchecked and give the
        // "any" subtitle. describeSelection also writes these flags into the maps, so they become
        // the current selection.
        this.updateSalesMethodsSubtitle(
            filter?.let {
                it.checkedSales?.values?.toBooleanArray()
            } ?: kotlin.BooleanArray(4))
        this.updateLandingPageSubtitle(
            filter?.let {
                it.checkedLanding?.values?.toBooleanArray()
            } ?: kotlin.BooleanArray(4))
        this.listener.onBrokered(filter?.brokered ?: false)

        // Default order by
        val defaultOrderBy = context.getString(R.string.date_added_value, context.getString(R.string.recent_first))
        // Set before the early return, so applyFilter always has an order after bindFilter.
        this.orderByValue = defaultOrderBy
        // Without a filter, the view gets an empty extensions label, "$" placeholders for both
        // amounts and the default order.
        filter ?: run {
            this.listener.onExtensions("")
            this.listener.onMoreThan("$")
            this.listener.onLessThan("$")
            this.listener.onOrderByChange(defaultOrderBy)
            return
        }
        this.filter?.let { filter ->
            filter.extensions?.let {
                this.extensions = it.toMutableList()
                this.listener.onExtensions(it.joinToString())
            }
            filter.moreThan?.let {
                // Positive amounts get two decimals, for example "12.5" becomes "12.50". Zero or
                // negative amounts show "$".
                val moreThanText = if(it.toDouble() > 0) "%.2f".format(it.toDouble()) else "$"
                this.listener.onMoreThan(moreThanText)
            }
            filter.lessThan?.let {
                val lessThanText = if(it.toDouble() > 0) "%.2f".format(it.toDouble()) else "$"
                this.listener.onLessThan(lessThanText)
            }

            // Order by
            filter.orderByValue?.let {
                this.orderByValue = it
            }
            this.orderById = filter.orderById
            // Never null here: it was set to the default above and is only replaced by a non-null
            // value.
            this.listener.onOrderByChange(orderByValue!!)
        }
    }

    /**
     * Reset the filter and ask the view to clear the displayed values
     */
    fun reset() {
        // Clearing filter makes bindFilter take the no-filter branch and show placeholders. That
        // branch also restores the default order.
        this.extensions.clear()
        this.filter = null
        this.orderById = null
        this.orderByValue = null
        bindFilter()
    }

    // Order by methods ---------------------------------------------------------------------------

    /**
     * Set the order by choice and ask the view to display it
     *
     * @param checkedId Radio button ID
     * @param text Radio button text
     */
    fun setOrderBy(checkedId: Int, text: String) {
        this.orderById = checkedId
        this.orderByValue = text
        this.listener.onOrderByChange(text)
    }

    /**
     * Get the radio button ID for the last selected order
     */
    fun getOrderById(): Int {
        // Reads the orderById field set by setOrderBy, then the loaded filter. It falls back to the
        // created-recent-first radio id.
        this.orderById?.let {
            return it
        }
        this.filter?.orderById?.let {
            return it
        }
        return R.id.rlMarketDomainCreatedRF
    }

    /******************
     * Callback methods
     ******************/

    interface MarketDomainsFilterView : BaseView {

        fun onOrderByChange(orderByValue: String?)

        /**
         * Descriptions joined with ", ", or "" when there is no filter.
         */
        fun onExtensions(extensions: String)

        /**
         * Either "$" or an amount with two decimals.
         */
        fun onMoreThan(moreThanText: String)

        fun onLessThan(lessThanText: String)

        fun onLandingPageSubtitle(selected: String?)

        fun onSalesMethodsSubtitle(selected: String?)

        fun onLandingPageClick(items: Array<String>, checked: BooleanArray)

        fun onSalesMethodClick(items: Array<String>, checked: BooleanArray)

        fun onBrokered(brokered: Boolean)
    }
}
