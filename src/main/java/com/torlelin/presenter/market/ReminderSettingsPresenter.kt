/*
 * Builds the choice lists for a market reminder settings screen from a cached options response,
 * hands each list and its preselected index to a view, and posts the edited settings back to the
 * server. The constructor reads the response stored under callerId and either routes each known
 * sales preference entry to a loader or view callback, or falls back to partner flags and default
 * selections. Each loader builds its list and picks an index by value or by formatted label.
 * saveSettings wraps the user's choices in a "sales_preference" object, sends it through
 * dnsEndpoint, and reports loading, errors and success to the same view.
 */
package com.torlelin.presenter.market

import android.content.Context
import android.util.Pair
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.BaseDnsEndpointResponseObject
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.model.market.checkout.MarketOptionsResponse
import com.torlelin.model.market.inquiry.ReminderTimeZone
import com.torlelin.viewmodel.ApiViewModel
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Every view callback made while the constructor runs happens synchronously on the thread that
 * creates the presenter.
 */
class ReminderSettingsPresenter(val context: Context, callerId: String, val listener: ReminderSettingsView) : ApiViewModel() {

    /**
     * Key for distinct in loadTimeZones: zones whose formatted labels are equal count as
     * duplicates, so only the first zone with each label is kept.
     */
    private object TimeZoneLabelFunction : Func1<ReminderTimeZone, String> {
        override fun call(reminderTimeZone: ReminderTimeZone) = reminderTimeZone.label
    }

    // Orders by whole-hour raw offset, then by display name
    private object ReminderTimeZoneComparator : Func2<ReminderTimeZone, ReminderTimeZone, Int> {
        /**
         * toHours truncates toward zero, so +5:30 and +5:00 both give 5 and are then ordered by
         * displayName, while -3:30 gives -3; when the hours differ, their difference orders the
         * zones.
         */
        override fun call(timeZone1: ReminderTimeZone, timeZone2: ReminderTimeZone) =
                if (TimeUnit.MILLISECONDS.toHours(timeZone1.timeZone.toTimeZone().rawOffset.toLong()).toInt() == TimeUnit.MILLISECONDS.toHours(timeZone2.timeZone.toTimeZone().rawOffset.toLong()).toInt())
                    timeZone1.timeZone.toTimeZone().displayName.compareTo(timeZone2.timeZone.toTimeZone().displayName) else
                    TimeUnit.MILLISECONDS.toHours(timeZone1.timeZone.toTimeZone().rawOffset.toLong()).toInt() - TimeUnit.MILLISECONDS.toHours(timeZone2.timeZone.toTimeZone().rawOffset.toLong()).toInt()
    }

    init {
        compositeSubscription = CompositeSubscription()

        // The cast throws if the data stored under callerId is missing or is not a
        // MarketOptionsResponse.
        val optionsResponse = dataHolder.getData(callerId) as MarketOptionsResponse

        // Whatever the settings branch does, loadTimeZones runs afterwards, with the client_tz
        // value if an entry has that key and null otherwise.
        optionsResponse.run {

            // SALES PREFERNCES
            settings?.data?.run {
                // If settings or its data is null, neither branch runs, so only the time zone list
                // is loaded.
                if (isNotEmpty()) {
                    forEach {
                        it.item?.run {
                            // A missing or non-numeric value reaches the loader as an explicit
                            // null, which matches no item, so index 0 is selected.
                            when (this) {
                                "enable_abandoned_ticket_assignment_days" -> loadLeadsPeriods(it.value?.toIntOrNull())
                                "prices_valid_for" -> loadPrices(it.value?.toIntOrNull())
                                "syndicate_to_others" -> listener.onSyndicate(it.value == "1")
                                "emailconfirm" -> listener.onBuyerEmail(it.value == "1")
                                else -> {
                                }
                            }
                        }
                    }
                } else {
                    // Fallback flags are integers from the partner record, where only 1 means on.
                    partner?.run {
                        listener.onBuyerEmail(emailconfirm == 1)
                        listener.onSyndicate(syndicateToOthers == 1)
                    }

                    // The default arguments preselect "forever" (-1) and "disabled" (0).
                    loadPrices()
                    loadLeadsPeriods()
                }
            }

            // TIME ZONE
            userAttrs?.data?.filter { it.item == "client_tz" }?.firstOrNull()?.apply { loadTimeZones(value) } ?: loadTimeZones(null)
        }
    }

    /**
     * Produces five entries: disabled (0), then 30, 60, 90 and 120 days. For example,
     * selectedValue 60 gives index 2.
     */
    fun loadLeadsPeriods(selectedValue: Int? = 0) {
        val items = ArrayList<Pair<String, Int>>()
        items.add(Pair.create(context.getString(R.string.disabled), 0))
        for (i in 30..120 step 30) items.add(Pair.create(context.getString(R.string.assign_after_x_days, i), i))
        listener.onLeadsPeriod(items, findSelectedIndex(items, selectedValue))
    }

    /**
     * Produces thirteen entries: forever (-1), then 30 to 360 days in steps of 30. For example, 90
     * gives index 3.
     */
    fun loadPrices(selectedValue: Int? = -1) {
        val permanently: Pair<String, Int> = Pair.create(context.getString(R.string.forever), -1)
        val items: MutableList<Pair<String, Int>> = ArrayList()

        items.add(permanently)
        for (i in 30..360 step 30) items.add(Pair.create(context.getString(R.string.for_x_days, i), i))
        listener.onPrices(items, findSelectedIndex(items, selectedValue))
    }

    fun loadTimeZones(selectedValue: String?) {
        val allTimeZonesId = TimeZone.getAvailableIDs()
        val supportedTimeZonesId = ArrayList<String>()
        // Keeps only the Java IDs that Joda also lists, so each kept ID can be used on both sides.
        allTimeZonesId.forEach { if ((DateTimeZone.getAvailableIDs().contains(it))) supportedTimeZonesId.add(it) }

        // List of ReminderTimeZone containing label and timezone
        var reminderTimeZones = supportedTimeZonesId.map { ReminderTimeZone(AppUtils.formatTimeZone(TimeZone.getTimeZone(it)), DateTimeZone.forTimeZone(TimeZone.getTimeZone(it))) }

        // One entry per label, sorted by offset and display name
        reminderTimeZones = Observable.from(reminderTimeZones).subscribeOn(Schedulers.io()).distinct(TimeZoneLabelFunction).toSortedList(ReminderTimeZoneComparator).toBlocking().first()

        // Searching for selected item index
        var selectedIndex = 0
        // Matching is by formatted label rather than by ID, because distinct may have kept a
        // different zone with the same label. A null selectedValue uses the device default zone;
        // the first case-insensitive match wins, otherwise index 0 is used.
        for (i in reminderTimeZones.indices) {
            val timezoneId = reminderTimeZones[i].timeZone.id
            val selectedTimezoneName = AppUtils.formatTimeZone(TimeZone.getTimeZone(selectedValue ?: TimeZone.getDefault().id))
            if (AppUtils.formatTimeZone(TimeZone.getTimeZone(timezoneId)).equals(selectedTimezoneName, ignoreCase = true)) {
                selectedIndex = i
                break
            }
        }

        // toBlocking makes this call wait for the sorted list, so the view is notified on the
        // caller's thread.
        listener.onTimeZones(reminderTimeZones, selectedIndex)
    }

    /**
     * The selections come back as untyped list items. Leads and price must be Pairs with an Int
     * second, and the time zone must be a ReminderTimeZone, or a cast throws before any request is
     * sent.
     */
    fun saveSettings(leadsPeriod: Any?, price: Any?, syndicate: Boolean, buyerEmailConfirm: Boolean, timeZone: Any?) {
        listener.onLoading(true)

        val selectedLeadsPeriod = (leadsPeriod as Pair<*, *>?)?.second as Int?
        val selectedPrices = (price as Pair<*, *>?)?.second as Int?
        val selectedTimeZone = timeZone as ReminderTimeZone?

        val numAbandonedDays = if (selectedLeadsPeriod == null || selectedLeadsPeriod == 0) "" else selectedLeadsPeriod.toString()

        val salesPreference = JsonObject()
        // "Disabled" or no choice is sent as an empty string instead of 0; for example, 90 is sent
        // as "90".
        salesPreference.addProperty("enable_abandoned_ticket_assignment_days", numAbandonedDays)
        // Sends -1 when "forever" is chosen.
        salesPreference.addProperty("prices_valid_for", selectedPrices)
        salesPreference.addProperty("syndicate_to_others", syndicate)
        salesPreference.addProperty("emailconfirm", buyerEmailConfirm)
        // The ID comes from the Joda zone kept by loadTimeZones.
        salesPreference.addProperty("client_tz", selectedTimeZone?.timeZone?.id)

        val wrapperObject = JsonObject()
        wrapperObject.add("sales_preference", salesPreference)

        compositeSubscription.add(Observable.just(wrapperObject)
                .subscribeOn(Schedulers.io())
                .flatMap(object : Func1<JsonObject, Observable<BaseDnsEndpointResponseObject>> {
                    override fun call(params: JsonObject): Observable<BaseDnsEndpointResponseObject> {
                        // The user, and so the token, is refreshed on the io thread just before
                        // each request; a null user sends a null token.
                        val user = sessionManager.refreshUser()
                        return service.dnsEndpoint(user?.token, "settings_update",
                                DnsEndpointRequest(wrapperObject, "settings_update"))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                    }
                })
                .map(object : Func1<BaseDnsEndpointResponseObject, Boolean?> {
                    // The response data is parsed as a Boolean, so data that does not parse ends
                    // in onError.
                    override fun call(baseDnsEndpointResponseObject: BaseDnsEndpointResponseObject): Boolean? = gsonApi.fromJson(baseDnsEndpointResponseObject.data, Boolean::class.java)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Boolean?>() {
                    override fun onCompleted() {
                        listener.onLoading(false)
                    }

                    override fun onError(e: Throwable?) {
                        listener.onLoading(false)
                        loadGenericError(context, e, listener)
                    }

                    // onNext runs on the main thread because of the observeOn just above it.
                    override fun onNext(t: Boolean?) {
                        // Only a true result raises Event(Event.UPDATE_MARKET_OPTIONS) and reports completion. False or
                        // null only ends loading through onCompleted.
                        if (t == true) {
                            RxBus.getDefault().send(Event(Event.UPDATE_MARKET_OPTIONS))
                            listener.onSaveCompleted()
                        }
                    }

                })
        )


    }

    /**
     * Returns the first index whose value equals selectedValue, or 0 when nothing matches or
     * selectedValue is null.
     */
    private fun findSelectedIndex(items: List<Pair<String, Int>>, selectedValue: Int?): Int {
        val index = items.indices.filter { items[it].second == selectedValue }.firstOrNull()
        return index ?: 0
    }

    /**
     * onSaveCompleted and the loading calls from saveSettings arrive on the main thread, while the
     * list callbacks come from whichever thread invokes the loaders.
     */
    interface ReminderSettingsView : BaseView {
        fun onLeadsPeriod(leadsPeriods: List<Pair<String, Int>>, selectedIndex: Int)
        fun onPrices(prices: List<Pair<String, Int>>, selectedIndex: Int)
        fun onSaveCompleted()
        fun onTimeZones(timeZones: List<ReminderTimeZone>, selectedIndex: Int)
        fun onSyndicate(value: Boolean)
        fun onBuyerEmail(value: Boolean)
        fun onLoading(value: Boolean)
    }
}
