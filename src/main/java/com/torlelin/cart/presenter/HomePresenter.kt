/*
 * Supplies the home screen with banner views and promoted domain endings through the HomeView
 * callbacks. loadBanners builds a fixed banner list, drops the market banner for users who can
 * already use the market, and turns each remaining banner into a view on the main thread.
 * refreshPromoTlds shows the list cached in preferences first, then a fresh network list that also
 * overwrites that cache. Every subscription is added to compositeSubscription, which the init
 * block creates before any method can use it.
 */
package com.torlelin.cart.presenter

import android.content.Context
import android.view.View
import android.widget.Space
import com.google.gson.reflect.TypeToken
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.Banner
import com.torlelin.model.registrar.PromoTld
import com.torlelin.view.custom.banner.HomeBannerView
import com.torlelin.viewmodel.ApiViewModel
import org.joda.time.DateTime
import org.joda.time.Days
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.Date

class HomePresenter(private val context: Context?, val listener: HomeView) : ApiViewModel() {
    init {
        compositeSubscription = CompositeSubscription()
    }

    fun loadBanners() {
        val manageText = if (sessionManager.hasEmails()) context?.getString(R.string.manage)
        else context?.getString(R.string.learn_more)

        val postboard = Banner(
                title = context?.getString(R.string.postboard),
                content = context?.getString(R.string.postboard_text),
                buttonText = manageText,
                type = "postboard",
                action = "torlelin://info/postboard"
        )

        val market = Banner(
                title = context?.getString(R.string.market),
                content = context?.getString(R.string.market_text),
                buttonText = context?.getString(R.string.activate_now),
                type = "market",
                action = "torlelin://market/setup"
        )

        val banners = mutableListOf(postboard, market)
        val currentUser = sessionManager.refreshUser()

        if (currentUser != null && currentUser.canUseMarket()) {
            banners.remove(market)
        }

        // The list is split into single banners, mapped to views after observeOn so views are
        // built on the main thread, and then gathered back in their original order. Any failure,
        // such as a null context reaching HomeBannerView, delivers an empty list rather than part
        // of the banners.
        val bannerSubscription = Observable.just(banners)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(BannerListFlattener)
                .map { banner -> createBannerView(banner) }
                .toList()
                .subscribe({
                    listener.onBanners(it)
                },
                        {
                            listener.onBanners(emptyList())
                        })

        compositeSubscription.add(bannerSubscription)
    }

    private var bannersSubscription: Subscription? = null

    /**
     * Reloads the banners when the login routine has stored whether the user has emails (event
     * HOME_BANNERS). The screen calls this on every resume, so the earlier listener is dropped first.
     */
    fun subscribeToEvents() {
        // CompositeSubscription.remove also unsubscribes the earlier listener, so one HOME_BANNERS
        // event does not load the banners twice.
        bannersSubscription?.let { compositeSubscription.remove(it) }
        bannersSubscription = RxBus.getDefault().toObservable()
                .filter { event -> Event.HOME_BANNERS == event.type }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadBanners() }, { })
        compositeSubscription.add(bannersSubscription)
    }

    fun refreshPromoTlds() {
        // Because cache and network are concatenated, onPromoTlds normally fires twice, first with
        // cached or placeholder entries and then with the fresh list, each cut to six. If the
        // network call fails after the cache was shown, the error branch replaces that list with
        // an empty one.
        val subscription = loadPromoTlds()
                .subscribe({ tlds ->
                    listener.onPromoTlds(tlds.take(6))
                },{ throwable ->
                    listener.onPromoTlds(emptyList())
                    AppLogger.reportError("home_promo_tlds", throwable, "")
                })

        compositeSubscription.add(subscription)
    }


    /**
     * concat subscribes to the network request only after the cache stream completes, so malformed
     * cached JSON ends the stream before any request is made.
     */
    private fun loadPromoTlds(): Observable<List<PromoTld>> {
        val http = service
                .promoTlds(true, true)
                .doOnNext { tlds -> pref.put("promo_tlds", gsonApi.toJson(tlds)) }
                .subscribeOn(Schedulers.io())

        // Observable.just reads the preference once, when this Observable is built, not when it is
        // subscribed.
        val cache = Observable.just(pref.getString("promo_tlds"))
                .map { json ->
                    // six empty entries when nothing is cached
                    val rawTlds = if (json?.isNotBlank() == true) {
                        // The TypeToken subclass keeps the List<PromoTld> element type at runtime,
                        // so Gson builds PromoTld objects.
                        val tListTypeToken = PromoTldListTypeToken().type
                        gsonApi.fromJson<List<PromoTld>>(json, tListTypeToken)
                    } else (0..5).map { PromoTld() }.toList()

                    rawTlds
                }.doOnNext { tlds ->
                    clearExpiredPromos(tlds)
                }.subscribeOn(Schedulers.io())


        //concat - prioritize cache
        return Observable.concat(cache, http)
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Deletes the cached JSON once its earliest-ending promotion has ended, but the list already
     * read is still emitted. daysBetween counts whole days: an end date 30 hours ahead gives 1 and
     * is kept, while one 20 hours ahead gives 0 and clears the cache.
     */
    private fun clearExpiredPromos(tlds: List<PromoTld>) {
        // An empty list makes minWith return null, and Joda treats a null instant as now, so days
        // is 0 and the cache is cleared.
        val date: Date? = tlds.minWith(PromoTldEndDateComparator)?.endDate
        val now = DateTime()
        val end = DateTime(date)
        val days = Days.daysBetween(now.toLocalDateTime(), end.toLocalDateTime()).days
        if (days <= 0) {
            pref.remove("promo_tlds")
        }
    }

    private object PromoTldEndDateComparator : Comparator<PromoTld> {
        override fun compare(o1: PromoTld?, o2: PromoTld?): Int {
            val date0: Date = o1?.endDate ?: Date()
            val date1: Date = o2?.endDate ?: Date()
            return if (date0 > date1) {
                1
            } else if (o1?.endDate == o2?.endDate) 0 else -1
        }
    }

    private fun createBannerView(it: Banner): View {
        // Unknown types become an empty Space, so the result keeps one view per banner.
        return when (it.type) {
            "market", "email" , "share", "postboard" -> HomeBannerView(context!!, it)
            else -> Space(context)
        }
    }

    interface HomeView : BaseView {
        fun onBanners(banners: List<View>)
        fun onPromoTlds(tlds: List<PromoTld>)
    }

    private object BannerListFlattener : Func1<List<Banner>, Observable<Banner>?> {
        override fun call(t: List<Banner>): Observable<Banner>? {
            return Observable.from(t)
        }
    }

    class PromoTldListTypeToken internal constructor() : TypeToken<List<PromoTld>>() {

    }
}
