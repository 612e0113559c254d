/*
 * Shows a cart badge with the cart item count, pulses it on every change, and hides it when the
 * count is zero; clicking it opens the cart or a login or welcome screen. The view builds a
 * CartViewModel with itself as the CartView, so the view model reports back through the CartView
 * callbacks below. Those callbacks update the badge and pass counts, prices and loading state on
 * to an optional Listener. An RxBus subscription also reacts to cart-related events, either
 * forwarding a ready CartState or asking the view model to reload. Everything is released in
 * unsubscribeAll, which runs when the view is detached from its window.
 */
package com.torlelin.view.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.torlelin.R
import com.torlelin.binding.AbstractEmptyBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.Domain
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.SystemSettings
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.model.registrar.domain.PricingResponse
import com.torlelin.cart.CartViewModel

import rx.subscriptions.CompositeSubscription

import rx.schedulers.Schedulers

class CartMenuView : RelativeLayout, CartViewModel.CartView {

    /**
     * Inflated in init; because it is lateinit, any badge update that runs before inflation
     * throws.
     */
    private lateinit var cartBind: AbstractEmptyBinding
    private val compositeSubscription = CompositeSubscription()
    private val compositeSubscriptionSearch = CompositeSubscription()
    /**
     * Optional host callback; unsubscribeAll sets it back to null, so later events reach nobody.
     */
    private var cartListener: Listener? = null
    private lateinit var viewModel: CartViewModel
    /**
     * Set through setActivity; while it is null, clicks from users who are not authenticated start
     * nothing.
     */
    private var activity: Activity? = null

    companion object {
        /**
         * Request code passed to startActivityForResult for both the login screen and the welcome
         * screen.
         */
        const val code = 11
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * For example, a length of 3 shows "3", pulses and makes the badge visible, while 0 shows "0",
     * still pulses, then sets the badge to GONE; the count is always forwarded to the listener.
     */
    private fun loadCart(length: Int) {
        cartBind.emptyText.text = length.toString()
        cartBind.emptyText.startAnimation(AppUtils.createPulseAnimation())
        cartBind.root.visibility = if (length > 0) View.VISIBLE else View.GONE
        cartListener?.onCartCountChange(length)
    }

    /**
     * Inflation must come before viewModel.loadCart(), because the view model's count callbacks
     * end in loadCart(length), which writes to cartBind.
     */
    fun init() {
        initRx()
        cartBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_cart_menu_item, this, true)
        val cartContext = context
        viewModel = CartViewModel(cartContext, null, this)
        viewModel.loadCart()
        // An authenticated user opens the cart as a plain activity; a logged-in but
        // unauthenticated user gets login, and anyone else gets welcome, both started for a result
        // with code.
        cartBind.root.setOnClickListener {
            if (SessionManager.getInstance().isAuthenticated) {
                ContextCompat.startActivity(cartContext, IntentFactory.intentForNewCart(cartContext), null)
            } else if (SessionManager.getInstance().isLoggedIn) {
                activity?.let {
                    ActivityCompat.startActivityForResult(it, IntentFactory.intentForLogin(cartContext), code, null)
                }

            } else {
                activity?.let {
                    ActivityCompat.startActivityForResult(it, IntentFactory.intentForWelcome(cartContext), code, null)
                }
            }
        }
    }

    fun initRx() {
        // Only these six event types pass the filter; the error handler ignores stream errors.
        val subscription = RxBus.getDefault().toObservable()
                .filter({ event -> event.type == Event.CART_ITEM_UPDATE || event.type == Event.UPDATE_CART || event.type == Event.CART_TOTAL_PRICE_UPDATE || event.type == Event.CONTACT_INFORMATION_DOMAINS_REMOVED || event.type == Event.CHECKOUT_FINISHED || event.type == Event.USER_LOGOUT })
                .subscribeOn(Schedulers.io())
                .subscribe({ event ->
                    val data = event?.data
                    // A CartState payload already carries the total and the domain list, so it
                    // goes straight to the listener without a reload; the count is the list size,
                    // and the badge text itself is not changed here.
                    if (data is CartViewModel.CartState) {
                        cartListener?.onCartPriceChange(data.total, SessionManager.getInstance().isAuthenticated)
                        cartListener?.onCartCountChange(data.domainsPricing!!.size)
                    } else {
                        // Any other event, logout included, triggers a reload, and the view model
                        // then reports back through the CartView callbacks that update the badge.
                        viewModel.loadCart()
                    }
                }, { _ ->

                })
        // Kept so that unsubscribeAll can cancel the bus subscription.
        compositeSubscription.add(subscription)

    }

    override fun onCartCountChange(count: Int) {
        loadCart(count)
    }

    override fun onEmptyCart() {
        loadCart(0)
    }

    /**
     * Only the total and the auth flag are forwarded; cartCount and isUpdating are not used.
     */
    override fun onCartUpdate(cartCount: Int, total: String, isUpdating: Boolean, isAuth: Boolean) {
        cartListener?.onCartPriceChange(total, isAuth)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unsubscribeAll()
    }

    override fun onLoading(isLoading: Boolean) {

    }

    override fun onLoadingCurrency(isLoading: Boolean) {
    }

    override fun onLoadingPrices(isLoading: Boolean) {
        cartListener?.onLoadingPrices(isLoading)
    }

    /**
     * Runs the CartView default implementation first, then hands the same response to the
     * listener.
     */
    override fun onCartResponse(pricingResponse: PricingResponse?) {
        super.onCartResponse(pricingResponse)
        cartListener?.onCartResponse(pricingResponse)
    }

    override fun onCartTotalPriceChange(totalPrice: String) {
    }

    override fun onDomainInformation(callerId: String) {
    }

    override fun onGenericError(code: String?) {
    }

    override fun onGenericErrorRetryable(code: String?) {
    }

    override fun onUnsupportedTlds(domains: List<Domain>) {
    }

    override fun onCurrencies(currencies: List<SystemSettings.SupportedCurrencies>, displayCode: String) {
    }

    override fun onCheckoutFinished() {
    }

    override fun onCheckoutButtonDescription(description: String) {
    }

    override fun onCheckoutButtonEnable(enable: Boolean) {
    }

    override fun onDomainRemoved(domain: DomainsPricing, position: Int) {
    }

    override fun onDomainsResult(domain: List<DomainsPricing>?) {
    }

    fun setActivity(act: Activity) {
        activity = act
    }

    fun setCartListener(listener: CartMenuView.Listener) {
        cartListener = listener
    }

    /**
     * Stops the view model first, then both subscription groups, and finally drops the listener so
     * the host gets no further callbacks.
     */
    fun unsubscribeAll() {
        viewModel.unsubscribeAll()
        compositeSubscription.unsubscribe()
        compositeSubscription.clear()
        compositeSubscriptionSearch.unsubscribe()
        compositeSubscriptionSearch.clear()
        cartListener = null
    }

    /**
     * Lets the host force a reload; the result arrives through the same callbacks.
     */
    fun update() {
        viewModel.loadCart()
    }

    /**
     * Every method has an empty default body, so a host overrides only the ones it needs.
     */
    interface Listener {
        fun onCartPriceChange(price: String, isAuth: Boolean) {

        }

        fun onCartCountChange(count: Int) {

        }

        fun onLoadingPrices(loading: Boolean) {

        }

        fun onCartResponse(pricingResponse: PricingResponse?) {

        }
    }

}
