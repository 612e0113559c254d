/*
 * Drives the domain cart screen: it reads cart rows from DomainStore, asks the service for their
 * prices, marks each domain's chosen registration term and turns the selected prices into a
 * formatted total for the CartView. Data flows from loadCart to the pricing request, then to
 * buildCartState, which zips in fresh system settings, then through SystemSettingsSaver to
 * renderCart. reloadCartPrices re-enters at buildCartState using the adapter's rows. The request
 * chains run database and network work on the io scheduler, handle results on the main thread and
 * are all added to compositeSubscription. The last PricingResponse is kept in a field, so
 * publishRequiredInformation and findUnsupportedDomains depend on an earlier successful loadCart.
 */
package com.torlelin.cart

import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.database.DomainCart
import com.torlelin.manager.database.DomainStore
import com.torlelin.model.Domain
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.model.DomainRequirements
import com.torlelin.model.Event
import com.torlelin.model.Information
import com.torlelin.model.RxBus
import com.torlelin.model.SystemSettings
import com.torlelin.model.registrar.RegistrationForm
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.model.registrar.domain.Pricing
import com.torlelin.model.registrar.domain.PricingPayload
import com.torlelin.model.registrar.domain.PricingResponse
import com.torlelin.network.TorlelinApi
import com.torlelin.ui.adapter.cart.CartAdapter
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class CartViewModel(
        private val context: Context,
        formId: String?,
        private val view: CartView
) : ScopedFormItem() {

    /**
     * Time of the previous updateCurrency call; it is set on every call, including calls that are
     * then dropped.
     */
    private var lastRequestTime: Long? = null
    /**
     * Counts successful currency updates; once it passes 2, calls less than two whole seconds
     * apart are dropped.
     */
    private var currencyChangeCount = 0
    /**
     * Set inside loadCart's pricing step; publishRequiredInformation and findUnsupportedDomains
     * read its information with !!, so they need a response first.
     */
    private var pricingResponse: PricingResponse? = null
    /**
     * Rows from the latest loadCart; the pricing step looks up each domain's stored term here.
     */
    private var cartItems: List<DomainCart> = listOf()

    init {
        // Must be created before subscribeToBus, which adds to it.
        compositeSubscription = CompositeSubscription()
        subscribeToBus()
    }

    /**
     * Bus events of type CHECKOUT_FINISHED clear the stored cart and report checkout finished. Events of type CONTACT_INFORMATION_DOMAINS_REMOVED
     * reload the cart. Errors on both are dropped.
     */
    fun subscribeToBus() {
        // Both bus subscriptions go into the same compositeSubscription as the request chains.
        compositeSubscription.add(RxBus.getDefault()
                .toObservable()
                .filter { it.type == Event.CHECKOUT_FINISHED }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    clearDatabase()
                    view.onCheckoutFinished()
                }, {
                    //ignored
                }))

        compositeSubscription.add(RxBus.getDefault()
                .toObservable()
                .filter { it.type == Event.CONTACT_INFORMATION_DOMAINS_REMOVED }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loadCart()
                }, {
                    //ignored
                }))
    }

    /**
     * Deletes every stored cart row on the io scheduler, then CartRefreshAction posts an event of
     * type CART_TOTAL_PRICE_UPDATE on the main thread.
     */
    fun clearDatabase() {
        compositeSubscription.add(Observable.just("")
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    DomainStore.deleteAll(context)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CartRefreshAction, {
                    //ignored
                })
        )
    }

    /**
     * Runs in this scope's coroutine: it awaits the stored rows, shows them at once without
     * prices, then requests prices and renders the computed cart state.
     */
    fun loadCart(): Job = launch {
        cartItems = DomainStore.getAllAsync(context).await()
        // Rows are sorted by domainId and sent with null prices, so the list appears before the
        // pricing request returns.
        val domainsPricing = cartItems.sortedWith(CartItemDomainComparator()).map {
            DomainsPricing(it.domainId, null)
        }

        view.onLoadingPrices(true)
        view.onCartCountChange(cartItems.size)
        view.onCartTotalPriceChange("░░░")
        view.onCheckoutButtonEnable(false)
        view.onDomainsResult(domainsPricing)
        view.onCheckoutButtonDescription(checkoutButtonLabel(domainsPricing.size))

        // An empty cart makes no pricing request, and checkout stays disabled from the step above.
        if (cartItems.isEmpty()) {
            view.onEmptyCart()
            return@launch
        }

        // Every stored domainId goes into one pricing request; the response rows are then matched
        // back to cartItems by domainId.
        compositeSubscription.add(service.pricing(PricingPayload(cartItems.map { it.domainId }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    pricingResponse = response
                    var tempTermQty: Int
                    // For each priced domain, a stored term selects the price with the same
                    // termQty. For example, term 2 with prices for 1, 2 and 3 years marks only the
                    // 2-year price, and a term matching no price leaves none selected.
                    response.domainsPricing?.forEach { domainPricing ->
                        val termQty = cartItems.firstOrNull { it.domainId == domainPricing?.domainId }?.term

                        // A row with no stored term, or a priced domain absent from cartItems,
                        // gets its first price selected.
                        if (termQty == null) {
                            //get first value
                            domainPricing?.prices?.firstOrNull()?.isSelected = true
                        } else {
                            tempTermQty = termQty
                            domainPricing?.prices?.forEach {
                                it?.isSelected = it?.termQty == tempTermQty
                            }
                        }
                    }

                    view.onCartResponse(pricingResponse)
                    // The state is built from the same response list whose flags were just set, so
                    // calculateTotal sums these selections.
                    return@flatMap buildCartState(response.domainsPricing)
                }
                .map(SystemSettingsSaver)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // findUnsupportedDomains reads pricingResponse, which was assigned earlier in
                    // this chain.
                    val unsupportedDomains = findUnsupportedDomains()
                    if (unsupportedDomains.isNotEmpty()) {
                        view.onUnsupportedTlds(unsupportedDomains)
                    }

                    // Sorting by domainId again keeps the list in the order shown before prices
                    // arrived.
                    val sortedDomainPricing = it.domainsPricing?.sortedWith(DomainsPricingComparator())
                    view.onDomainsResult(sortedDomainPricing)
                    view.onLoadingPrices(false)
                    renderCart(it)
                }, {
                    view.onLoadingPrices(false)
                    loadGenericErrorRetryable(context, it, view)
                })
        )
    }

    /**
     * reload prices for cart items
     */
    fun reloadCartPrices(intent: Intent? = null, adapter: CartAdapter?) {
        // Checkout stays disabled until renderCart enables it again with the new state.
        view.onCheckoutButtonEnable(false)
        compositeSubscription.add(Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The chosen term is applied on the main thread, where the adapter's rows are
                    // read, and saved off it before buildCartState, so the total uses the new
                    // selection.
                    if (intent != null) selectTerm(intent, adapter) else null
                }
                .observeOn(Schedulers.io())
                .flatMap { selected ->
                    selected?.let { DomainStore.updateTerm(context, it.first, it.second) }
                    // No pricing request is made here; the total is recomputed from the isSelected
                    // flags already held by the adapter's rows.
                    buildCartState(adapter?.items)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cartState ->
                    RxBus.getDefault().send(Event(Event.CART_TOTAL_PRICE_UPDATE, cartState))
                    renderCart(cartState)

                    // Only a term change alters the flags on the adapter's rows, so only then is
                    // the list redrawn.
                    if (intent != null) {
                        adapter?.notifyDataSetChanged()
                    }

                    // An adapter with no rows shows the empty state after the total is rendered.
                    if (adapter?.items?.isEmpty() == true) {
                        view.onEmptyCart()
                    }
                }, {
                    loadGenericError(context, it, view)
                })
        )
    }

    /**
     * Select the given price and saves it to the DB
     *
     * @param intent selected price to save
     * @param adapter cart adapter
     */
    fun reloadPrice(intent: Intent? = null, adapter: CartAdapter?) = reloadCartPrices(intent, adapter)

    /**
     * Reads the "domain_name" extra and the "registration_term" extra, which is parsed as a
     * Pricing. Within that domain's adapter row, it clears every selection and then selects the
     * price with the same termQty.
     */
    private fun selectTerm(intent: Intent, adapter: CartAdapter?): Pair<String, Int> {
        val priceJson = intent.getStringExtra("registration_term")
        val domainId = intent.getStringExtra("domain_name")
        val selectedPrice = TorlelinApi.getGson().fromJson(priceJson, Pricing::class.java)
        // The domain must be among the adapter rows and the term among its prices, because first
        // throws when nothing matches. A null adapter skips both steps, but the pair is still
        // returned.
        val domainsPricing = adapter?.items?.first { it.domainId == domainId }

        domainsPricing?.prices?.forEach { it?.isSelected = false }
        domainsPricing?.prices?.first { it?.termQty == selectedPrice.termQty }?.isSelected = true
        // The domain and term to save in the database
        return Pair(domainId!!, selectedPrice.termQty!!)
    }

    /**
     * Deletes the given rows on io; CheckoutSuccessAction then posts the price update and removes
     * the same rows from the adapter. Both the list and each domainId must be non-null, and errors
     * are ignored.
     */
    fun removeDomainsFromCart(domainsPricing: List<DomainsPricing>?, adapter: CartAdapter?) {
        compositeSubscription.add(Observable.just("")
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    DomainStore.delete(context, domainsPricing!!.map { it.domainId!! })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckoutSuccessAction(adapter, domainsPricing), {
                    //ignored
                })
        )
    }

    /**
     * Deletes one row, posts a total update and tells the view which position to drop. Errors go
     * to loadGenericError.
     */
    fun removeDomain(domainPricing: DomainsPricing, position: Int) {
        compositeSubscription.add(Observable.just("")
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    DomainStore.delete(context, listOf(domainPricing.domainId!!))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    RxBus.getDefault().send(Event(Event.CART_TOTAL_PRICE_UPDATE))
                    view.onDomainRemoved(domainPricing, position)
                }, {
                    loadGenericError(context, it, view)
                })
        )
    }

    fun updateCurrency(newCurrency: String?) {
        //will allow a "spammy int" of 2 times
        val currentTime = System.currentTimeMillis()
        // On the first call the gap is taken as zero.
        if (lastRequestTime == null) {
            lastRequestTime = currentTime
        }

        // toSeconds truncates, so a gap of 1999 ms counts as 1 and is dropped once more than two
        // changes have succeeded, while 2999 ms counts as 2 and proceeds.
        val timeFromLastRequest = TimeUnit.MILLISECONDS.toSeconds(currentTime - lastRequestTime!!)
        lastRequestTime = currentTime
        if (timeFromLastRequest < 2 && currencyChangeCount > 2) {
            return
        }

        val supportedCurrenciesPayload = JsonObject()
        supportedCurrenciesPayload.addProperty("currency_code", newCurrency)

        view.onLoadingCurrency(true)
        // loadCart runs on both outcomes, so prices are fetched again either way; only success
        // counts toward the throttle and posts CURRENCY_CHANGE.
        compositeSubscription.add(service.updateProfileRx(sessionManager.refreshUser()?.token, supportedCurrenciesPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    currencyChangeCount++
                    view.onLoadingCurrency(false)
                    loadCart()
                    RxBus.getDefault().send(Event(Event.CURRENCY_CHANGE))
                }, {
                    view.onLoadingCurrency(false)
                    loadCart()
                    loadGenericError(context, it, view)
                })
        )
    }

    /**
     * Pushes a built state to the view: the total, the currency choices with the current code, the
     * enabled checkout button and its label, and the cart summary.
     */
    private fun renderCart(cartState: CartState) {
        view.onCartTotalPriceChange(cartState.total)

        // Settings without a currency list fall back to a single USD entry.
        val supportedCurrencies = cartState.systemSettings.supportedCurrencies
                ?: listOf(SystemSettings.SupportedCurrencies("USD"))

        view.onCurrencies(supportedCurrencies, cartState.currency)

        view.onCheckoutButtonEnable(true)
        view.onCheckoutButtonDescription(checkoutButtonLabel(cartState.domainsPricing?.size))

        // domainsPricing must be non-null here.
        view.onCartUpdate(cartState.domainsPricing!!.size,
                cartState.total,
                true,
                sessionManager.isAuthenticated()
        )
    }

    /**
     * Sums the selected prices, returning the total in cents and the currency code
     */
    private fun calculateTotal(domainsPricing: List<DomainsPricing>?): Pair<Int?, String> {
        // The total stays null when no list is given; the currency defaults to "USD".
        var total: Int? = null
        var currency = "USD"
        if (domainsPricing != null) {
            // Each row's prices must be non-null. Only prices flagged isSelected are summed, for
            // example 1299 plus 500 gives 1799 cents.
            val prices = domainsPricing.flatMap { itt -> itt?.prices!! }
                    .filter {
                        return@filter it?.isSelected == true
                    }

            total = prices.map {
                // The last selected price that has a displayCode sets the currency.
                it?.displayCode?.let { displayCode -> currency = displayCode }
                it?.displayPrice!!
            }.sum()
        }
        return Pair(total, currency)
    }

    /**
     * Zips the given rows with one system settings request; a settings error becomes null through
     * NullOnError instead of failing the chain. The result is a CartState with the total formatted
     * in its currency.
     */
    private fun buildCartState(domainsPricing: List<DomainsPricing>?): Observable<CartState> {
        val user = sessionManager.refreshUser()

        return Observable.just(domainsPricing)
                .zipWith(service.systemSettingsRx(user?.token, true, true)
                        .onErrorReturn(NullOnError),
                        { _, systemSettings ->
                            val (total, currency) = calculateTotal(domainsPricing)

                            val formatter = AppUtils.getCurrencyFormat(currency)
                            // The sum is in cents: 1799 becomes 17.99 before the formatter for
                            // that currency is applied.
                            val totalPriceFormatted = formatter.format((total!! / 100.0))
                            domainsPricing?.isEmpty()

                            CartState(
                                    totalPriceFormatted,
                                    systemSettings,
                                    domainsPricing,
                                    currency
                            )
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null quantity picks the plural form for 0; the label is the checkout string, a space, then
     * the item-count phrase.
     */
    private fun checkoutButtonLabel(quantity: Int?): String {
        val quantityLabel = context.resources.getQuantityString(R.plurals.numberOfItems,
                quantity ?: 0, quantity)
        return context.getString(R.string.checkout) + " " + quantityLabel
    }

    /**
     * Builds the per-requirement domain lists, stores them in dataHolder and passes only the key
     * to the view, so the receiver must fetch the list by that key.
     */
    fun publishRequiredInformation(domainsPricing: List<DomainsPricing>?) {
        view.onLoading(true)

        //assemble the domainsinfolist to interact with the domains and let the user fill its information
        val requiredInformationL = pricingResponse?.information!!
        val domainRequiredInformationList = buildRequiredInformation(requiredInformationL, domainsPricing)

        // The key comes from the base object hash, so repeated calls on one view model overwrite
        // the same entry.
        val dataHolderKey = super.hashCode().toString()
        dataHolder.put(dataHolderKey, domainRequiredInformationList)
        view.onDomainInformation(dataHolderKey)
    }

    /**
     * Creates one entry per requirement, then adds each priced domain whose keys include that
     * requirement's key, compared ignoring case, together with its pricing row.
     */
    private fun buildRequiredInformation(requiredInformation: Information, domainPricingList: List<DomainsPricing>?) =
            arrayListOf<DomainRequiredInformation>().apply {
                //one entry per requirement
                requiredInformation.domainRequirementsList.forEach { add(DomainRequiredInformation(it)) }

                forEach { domainRequiredInformation ->
                    for (domain in requiredInformation.domainNamesKey.filter {
                        domainPricingList?.any { pricing -> pricing.domainId == it.id } ?: false
                    }) {
                        for (key in domain.keys) {
                            // The contains check adds a domain once per requirement, even when its
                            // keys hold the same key twice with different case.
                            if (!domainRequiredInformation.domains.contains(domain) && domainRequiredInformation.requirements.key.equals(key, true)) {
                                domainRequiredInformation.domains.add(domain)
                                domainRequiredInformation.domainsPricing.add(domainPricingList?.first { it.domainId == domain.id }!!)
                            }
                        }
                    }
                }
            }

    /**
     * Collects the domains under each non-contact requirement whose form has any element lacking
     * support. Matching here is on exact key equality, and a domain is added again for each such
     * requirement it falls under.
     */
    private fun findUnsupportedDomains(): List<Domain> {
        val list = mutableListOf<Domain>()
        val pricingL = pricingResponse?.information!!
        pricingL.domainRequirementsList.forEach { requirements ->
            val registrationForm = TorlelinApi.getGson().fromJson(requirements.form, RegistrationForm::class.java)
            // Requirements of the contacts type or of type "public_contacts" never mark domains
            // unsupported.
            val isContact = requirements.type.equals(DomainRequirements.KEY_TYPE_CONTACTS, true) || requirements.type.equals("public_contacts", true)

            //one of the fields must lack support for the domains to be unsupported
            if (!isContact && registrationForm?.elements?.any { !it.hasSupport() } == true) {
                list.addAll(pricingL.domainNamesKey.filter { it.keys.contains(requirements.key) })
            }
        }

        return list
    }

    fun getContext(): Context {
        return context
    }

    fun getView(): CartView {
        return view
    }

    /**
     * Of the methods declared here, only onCartCountChange and onLoadingPrices have no default
     * body, so implementers must override those two.
     */
    interface CartView : BaseView {
        fun onCartUpdate(count: Int, totalPrice: String, someData: Boolean, authed: Boolean) {}
        fun onEmptyCart() {}
        fun onCheckoutButtonDescription(description: String) {}
        fun onDomainInformation(callerId: String) {}
        fun onCartCountChange(count: Int)
        fun onCheckoutButtonEnable(enabled: Boolean) {}
        fun onCurrencies(currencies: List<SystemSettings.SupportedCurrencies>, displayCode: String) {}
        fun onCartResponse(response: PricingResponse?) {}
        fun onDomainRemoved(domainPricing: DomainsPricing, position: Int) {}
        fun onCartTotalPriceChange(totalPrice: String) {}
        fun onLoading(isLoading: Boolean) {}
        fun onLoadingPrices(isLoading: Boolean)
        fun onLoadingCurrency(isLoading: Boolean) {}
        fun onDomainsResult(domainsPricing: List<DomainsPricing>?) {}
        fun onCheckoutFinished() {}
        fun onUnsupportedTlds(domains: List<Domain>) {}
    }

    /**
     * Snapshot passed to renderCart and posted on the bus; total is already formatted for display.
     */
    class CartState(val total: String,
                    val systemSettings: SystemSettings,
                    val domainsPricing: List<DomainsPricing>?,
                    val currency: String)
}
