/*
 * Loads the user's marketplace settings, user attributes and partner data in one combined API call
 * and keeps the parsed result in marketOptions. A reload starts when requestSettings is called
 * directly or when an UPDATE_MARKET_OPTIONS event arrives on the bus. The three open methods cache
 * marketOptions in dataHolder and pass the key to the view, so they need a finished load first;
 * otherwise the lateinit property throws. Every subscription goes into compositeSubscription.
 */
package com.torlelin.presenter.market

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.MarketQuery
import com.torlelin.model.market.MarketUser
import com.torlelin.model.market.QueryOptions
import com.torlelin.model.market.checkout.MarketOptionsResponse
import com.torlelin.model.market.ticket.Partner
import com.torlelin.viewmodel.ApiViewModel
import rx.Subscriber
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

/**
 * Presenter dedicated to the Market Settings screen
 *
 * @param context Context from the caller
 * @param listener Listener that will be called back
 */
class MarketSettingsPresenter(val context: Context, val listener: MarketSettingsView) : ApiViewModel() {

    /**
     * All Marketplace related options
     */
    lateinit var marketOptions: MarketOptionsResponse

    init {
        compositeSubscription = CompositeSubscription()
        subscribe()
    }

    /**
     * Cache the options response in our data holder
     *
     * @return Key associated with the request market options that we cached
     */
    private fun cacheMarketOptions() : String {
        // The key is the hash code inherited from ApiViewModel, so every call on the same
        // presenter uses the same key. All three open methods therefore share one cache slot.
        val key = super.hashCode().toString()
        // Reading marketOptions here throws UninitializedPropertyAccessException if no request has
        // yet reached onNext.
        dataHolder.put(key, marketOptions)
        return key
    }

    /**
     * Subscribe to bus events
     */
    private fun subscribe() {

        // The event is moved to the main thread because requestSettings calls the view through
        // listener.onLoading right away.
        val settingsEvent = RxBus.getDefault().toObservable()
                .filter(SettingsEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {

                    override fun onNext(t: Event?) {
                        requestSettings()
                    }

                    override fun onCompleted() {}

                    // Errors are swallowed. Under RxJava rules, once onError runs this
                    // subscription is finished and later update events no longer start a reload.
                    override fun onError(e: Throwable) {}
                })
        compositeSubscription.add(settingsEvent)
    }

    private object SettingsEventFilter : Func1<Event, Boolean> {

        // Bus event asking to reload the settings
        fun isSettingsEvent(event: Event): Boolean = Event.UPDATE_MARKET_OPTIONS == event.type

        override fun call(event: Event): Boolean = isSettingsEvent(event)
    }

    /**
     * Ask the view that domain defaults should be shown
     */
    fun openDomainDefaults() {
        // The view gets only the key and can read the cached options back from dataHolder with it.
        listener.onDomainDefaultsClick(cacheMarketOptions())
    }

    /**
     * Ask the view that market profile settings should be shown
     */
    fun openMarketProfile() {
        listener.onMarketProfileClick(cacheMarketOptions())
    }

    /**
     * Ask the view that domain sales preference should be shown
     */
    fun openSalesPreference() {
        listener.onSalesPreferenceClick(cacheMarketOptions())
    }

    /**
     * Request list of settings values for this user
     */
    fun requestSettings() {
        listener.onLoading(true)
        // This list is mutable because one more name is added to it after the settings query is
        // built.
        val settingsNames = mutableListOf(
                "active_dashboard_setting",
                "contact_name",
                "phone",
                "email",
                "address1",
                "address2",
                "city",
                "postalcode",
                "country",
                "state",
                "alias",
                "phone_no",
                "profile_title",
                "signature",
                // Instant chat options -------------------------------------------------------------------------------
                "profile_qq",
                "profile_skype",
                "profile_viber",
                "profile_wechat",
                "profile_whatsapp",
                // Firstname, lastname, etc ---------------------------------------------------------------------------
                "firstname",
                "lastname",
                "private_phone",
                "private_alternative_contact",
                "private_alternative_contact_value",
                "is_brokered",
                "min_offer",
                "for_sale",
                "screen_buyer_default",
                "landing_page_type",
                "enable_abandoned_ticket_assignment_days",
                "prices_valid_for",
                "syndicate_to_others",
                "emailconfirm",
                "client_tz",
                "rotation_suspended",
                "auto_ignore_new_tickets",
                "premium_payment_fee_payer",
                "public_avatar",
                "escrow_agreement_checked",
                "escrow_address",
                "escrow_fees",
                "escrow_inspection",
                "followup_day_selection",
                "signature_text",
                "dnsales_phone_followup_type")
        // This searches the "settings" table for rows whose item is any of the listed names, and
        // returns only the item and value columns.
        val settingsQuery = MarketQuery.Builder("settings")
                .withSearch("item", gsonApi.toJsonTree(settingsNames))
                .withQueryOptions(QueryOptions.Builder()
                        .withSelect("item")
                        .withSelect("value")
                        .build())
                .build()
        // The add runs after settingsQuery has already turned the list into a JSON tree, so only
        // the user_attrs search sees the extra entry. The name is already in the list, so it
        // appears there twice.
        settingsNames.add("followup_day_selection")
        val userAttributesQuery = MarketQuery.Builder("user_attrs")
                .withSearch("item", gsonApi.toJsonTree(settingsNames))
                .withQueryOptions(QueryOptions.Builder()
                        .withSelect("item")
                        .withSelect("value")
                        .build())
                .build()
        val partnerQuery = MarketQuery.Builder("partner").build()
        // This empty-named query only holds the three sub-queries, so they go to the server as one
        // request.
        val multiQuery = MarketQuery.Builder("").build()
        multiQuery.addQuery(settingsQuery)
        multiQuery.addQuery(userAttributesQuery)
        multiQuery.addQuery(partnerQuery)
        // The token comes from refreshUser through a safe call, so it may be null. The map step
        // runs on the io scheduler, so JSON parsing happens off the main thread.
        val subscription = service.marketGeneric(sessionManager.refreshUser()?.token, "partner_settings_user_attrs", multiQuery)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val partner = gsonApi.fromJson(response.getMarketResult("partner"), Partner::class.java)
                    val user = gsonApi.fromJson(response.getMarketResult("user"), MarketUser::class.java)
                    val userAttributes = gsonApi.fromJson(response.getMarketResult("user_attrs"), MarketOptionsResponse.UserAttrs::class.java)
                    val settings = gsonApi.fromJson(response.getMarketResult("settings"), MarketOptionsResponse.Settings::class.java)
                    // Each section is parsed from its own named entry in the combined response,
                    // and the parts are joined into one MarketOptionsResponse.
                    MarketOptionsResponse(partner, user, userAttributes, settings)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<MarketOptionsResponse>() {

                    override fun onNext(response: MarketOptionsResponse) {
                        // onNext only stores the result. The view learns the data is ready in
                        // onCompleted, which runs after this.
                        marketOptions = response
                    }

                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        // The loading indicator is hidden before the generic retryable error is
                        // shown. onSettingsLoaded is not called in this case.
                        loadGenericErrorRetryable(context, e, listener)
                    }

                    override fun onCompleted() {
                        listener.onLoading(false)
                        listener.onSettingsLoaded()
                    }
                })
        compositeSubscription.add(subscription)
    }

    /******************
     * Callback methods
     ******************/

    interface MarketSettingsView : BaseView {

        fun onLoading(loading: Boolean)

        fun onSettingsLoaded()

        fun onDomainDefaultsClick(cachedKey: String)

        fun onMarketProfileClick(cachedKey: String)

        fun onSalesPreferenceClick(cachedKey: String)
    }
}
