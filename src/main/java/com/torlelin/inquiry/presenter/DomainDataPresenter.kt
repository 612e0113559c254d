/*
 * Turns each domain-details event on the app-wide RxBus into display-ready values and hands them
 * to a Listener view. Construction creates the CompositeSubscription and subscribes at once. Every
 * matching event runs onNext on the main thread, which calls the listener in a fixed order:
 * Estibot values, brandable, expiry, onDomainDataLoaded, the optional text fields, parking stats,
 * onParkingMetricsLoaded, and last the Google name built from the constructor's domainName. Errors
 * in the stream go to loadGenericError with the same context and listener.
 */
package com.torlelin.inquiry.presenter

import android.content.Context
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.ticket.MarketDomain
import com.torlelin.viewmodel.ApiViewModel
import org.joda.time.DateTime
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Listens on RxBus for type INQUIRY_DOMAIN_DATA_EXTRA_CONTENT events carrying a MarketDomain and pushes each field to the
 * listener, formatted for display.
 */
class DomainDataPresenter(
    private val domainName: String?,
    private val context: Context,
    private val listener: Listener
)  : ApiViewModel() {
    /**
     * Callbacks arrive on the main thread, in the order onNext issues them, once per matching
     * event.
     */
    interface Listener : BaseView {
        fun onDomainDataLoaded()
        fun onEstibotLoad(exactMatch: CharSequence?, broadMatch: CharSequence?, hasRange: Boolean, rangeText: CharSequence, hasData: Boolean)
        fun onBrandable(value: String)
        fun onAddedToMarket(value: String)
        fun onExpires(expiresOn: String)
        fun onCategory(value: String)
        fun onRegistrar(value: String)
        fun onPortfolio(value: String)
        fun onParkingMetricsLoaded()
        fun onAdt(adt: CharSequence)
        fun onAmr(amr: CharSequence)
        fun onRevRank(text: String)
        fun onTrafficRank(text: String)
        fun onTotalRankedNames(text: String)
        fun onGoogleName(googleName: String?, googleNameTld: String)
    }

    init {
        // Must be assigned before subscribe(), which adds its subscription to this container at
        // the end.
        compositeSubscription = CompositeSubscription()
        subscribe()
    }

    private fun subscribe() {
        // The cast assumes every type INQUIRY_DOMAIN_DATA_EXTRA_CONTENT event carries a MarketDomain. Any other payload reaches
        // onError, which ends this subscription.
        val subscription = RxBus.getDefault().toObservable()
                .filter { event -> event.type == Event.INQUIRY_DOMAIN_DATA_EXTRA_CONTENT }
                .map { event -> event.data as MarketDomain }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<MarketDomain>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        loadGenericError(context, e, listener)
                    }

                    override fun onNext(marketDomain: MarketDomain) {
                        val fmt = AppUtils.getMonthDayYearFormatter()
                        val created = DateTime(marketDomain.createdDate).toString(fmt)
                        val expires = DateTime(marketDomain.expiryDate).toString(fmt)
                        val brandable = context.getString(
                                if (marketDomain.isBrandable)
                                    R.string.yes
                                else
                                    R.string.no
                        )

                        val broadMatchAvgCpc = marketDomain.estibotBroadMatchAvgCpc
                        val exactMatch15xPpc = marketDomain.estibotExactMatch15xPpc
                        // A range needs both bounds; with only one of hi or low set, no range text
                        // is built.
                        val hasRangeEstibot = marketDomain.estibotHi != null && marketDomain.estibotLow != null
                        val hasData = marketDomain.estibotBroadMatchAvgCpc != null && marketDomain.estibotExactMatch15xPpc != null
                        var estibotRange: String? = ""
                        if (hasRangeEstibot) {
                            // The high bound comes first, e.g. hi 500 and low 100 give "500 /
                            // 100".
                            estibotRange = "${marketDomain.estibotHi} / ${marketDomain.estibotLow}"
                        }
                        // The hasData passed on is true when both CPC figures exist or both range
                        // bounds exist, e.g. only hi and low set gives hasData true with null
                        // exactMatch and broadMatch.
                        listener.onEstibotLoad(
                                exactMatch = exactMatch15xPpc,
                                broadMatch = broadMatchAvgCpc,
                                hasRange = hasRangeEstibot,
                                rangeText = estibotRange ?: "",
                                hasData = hasData || hasRangeEstibot
                        )

                        listener.onBrandable(brandable)
                        listener.onExpires(expires)

                        // Marks the core fields as delivered before the optional ones below, each
                        // of which fires only when its value is non-null.
                        listener.onDomainDataLoaded()

                        created?.run {
                            listener.onAddedToMarket(this)
                        }

                        marketDomain.category?.run {
                            listener.onCategory(this)
                        }

                        marketDomain.registrarName?.run {
                            listener.onRegistrar(this)
                        }

                        marketDomain.portfolioName?.run {
                            listener.onPortfolio(this)
                        }

                        // PARKING STATS
                        val adt = AppUtils.roundDouble(marketDomain.parkingStatsAdt, 2)
                        // Both stats go through roundDouble with 2 as the places argument before
                        // they are put into string resources.
                        val amr = AppUtils.roundDouble(marketDomain.parkingStatsAmr, 2)

                        val adtAdr = AppUtils.applyMediumFontSpans(context, context.getString(R.string.adt_domain_data, adt.toString()))

                        // Unlike ADT, which goes in as plain number text, AMR passes through the
                        // US currency format first; both results get medium font spans.
                        val amrAdr = AppUtils.applyMediumFontSpans(context, context.getString(R.string.amr_domain_data, AppUtils.getUsCurrencyFormat().format(amr)))

                        listener.onAdt(adtAdr)
                        listener.onAmr(amrAdr)
                        // The ranks and the domain count are sent as plain toString() text with no
                        // number formatting.
                        listener.onRevRank(marketDomain.parkingStatsRankRevenue.toString())
                        listener.onTrafficRank(marketDomain.parkingStatsRankTraffic.toString())
                        listener.onTotalRankedNames(marketDomain.parkingStatsDomainCount.toString())


                        // Sent after all five parking callbacks, so the view can treat the parking
                        // section as complete.
                        listener.onParkingMetricsLoaded()
                        publishGoogleName()
                    }
                }
                )
        compositeSubscription.add(subscription)
    }

    private fun publishGoogleName() {
        // Keeps the text before the first dot, e.g. "example.com" gives "example"; a null
        // domainName gives an empty string.
        val domainPrefix = domainName?.substring(0, domainName.indexOf(".")) ?: ""
        // The second argument is the whole domainName, not only its suffix, e.g. "example.com".
        val tld = domainName ?: ""
        listener.onGoogleName(domainPrefix, tld)
    }
}
