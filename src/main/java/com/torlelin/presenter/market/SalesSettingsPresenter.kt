/*
 * Loads stored market options into a settings view and saves the edited values back. At
 * construction it reads a MarketOptionsResponse from dataHolder under callerId. From it, the view
 * gets the matching landing page and sales method positions, the auto respond value and the
 * minimum offer. saveSettings sends the chosen values as one domain_defaults object under the
 * settings_update key. On a true result it broadcasts an UPDATE_MARKET_OPTIONS event before
 * telling the view that the save finished.
 */
package com.torlelin.presenter.market

import android.content.Context
import com.google.gson.JsonObject
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.User
import com.torlelin.model.market.BaseDnsEndpointResponseObject
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.model.market.LandingType
import com.torlelin.model.market.SalesMethod
import com.torlelin.model.market.checkout.MarketOptionsResponse
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SalesSettingsPresenter(
  private val context: Context,
  callerId: String,
  private val listener: SalesSettingsPresenter.SalesSettingsView
) : ApiViewModel() {

  interface SalesSettingsView : BaseView {
    fun onLoading(isLoading: Boolean)
    fun onLandingPage(pos: Int)
    fun onSalesMethod(pos: Int)
    fun onAutoRespond(pos: Int)
    fun onMinOffer(amount: String)
    fun onSaveCompleted()
  }

  init {

    compositeSubscription = CompositeSubscription()

    // The cast is not nullable, so construction throws unless dataHolder holds a
    // MarketOptionsResponse under callerId.
    val response = dataHolder.get(callerId) as MarketOptionsResponse


    response.partner?.let {

      // Every index whose landing type equals the partner's landingPageType is sent to the view.
      // No match means no call, and several matches mean several calls; the sales method lookup
      // below follows the same rule.
      LandingType.getLandingType(context)
          .indices
          .filter { i -> LandingType.getLandingType(context)[i].type == it.landingPageType }
          .forEach { i -> listener.onLandingPage(i) }

      SalesMethod.getSalesMethods(context)
          .indices
          .filter { i -> SalesMethod.getSalesMethods(context)[i].method == it.forSale }
          .forEach { i -> listener.onSalesMethod(i) }
    }

    // Uses the first settings entry whose item contains the key. A missing entry, or a value that
    // is not an integer, gives 0.
    val autoRespond = response.settings?.data?.filter { data -> data.item.contains("screen_buyer_default") }?.firstOrNull()
    listener.onAutoRespond(autoRespond?.value?.toIntOrNull() ?: 0)

    val minOffer = response.settings?.data?.filter { data -> data.item.contains("min_offer") }?.firstOrNull()
    // The value is parsed as an integer and multiplied by 100, so "25" reaches the view as "2500".
    // A value of "25.5", or a missing entry, gives "0".
    listener.onMinOffer((((minOffer?.value?.toIntOrNull() ?: 0) * 100).toString()))

  }

  fun getContext() = context

  fun getListener() = listener

  fun saveSettings(salesMethod: Any?, autoResponse: Int?, landingPage: Any?, minOffer: String) {

    listener.onLoading(true)

    // The casts accept only a SalesMethod or LandingType instance, or null. A null choice leaves
    // the matching property null.
    var forSale = (salesMethod as SalesMethod?)?.let { it.method }
    var landingPageType = (landingPage as LandingType?)?.let { it.type }

    val defaults = JsonObject()
    defaults.addProperty("min_offer", CurrencyTextWatcher.getValueInDollars(minOffer))
    defaults.addProperty("for_sale", forSale)                                             // for sale
    defaults.addProperty("landing_page_type", landingPageType)                            // landing type
    defaults.addProperty("screen_buyer_default", autoResponse)                            // auto response

    val jsonBody = JsonObject()
    jsonBody.add("domain_defaults", defaults)


    compositeSubscription.add(Observable.just(jsonBody).subscribeOn(Schedulers.io())
      .flatMap { s ->

        val user: User? = sessionManager.refreshUser()

        // The user is refreshed inside flatMap, so this lookup runs on the IO thread when the save
        // is subscribed, not on the calling thread.
        val uid = user?.token

        service.dnsEndpoint(uid, "settings_update",
          DnsEndpointRequest(s, "settings_update"))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
      }
      .map {
          // observeOn comes before this map, so the Boolean is parsed on the main thread.
          baseDnsEndpointResponse: BaseDnsEndpointResponseObject ->
        gsonApi.fromJson(baseDnsEndpointResponse.data,
          Boolean::class.java)
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Subscriber<Boolean>() {

        // A false or null result sends no event and no completion callback. onCompleted still ends
        // loading.
        override fun onNext(response: Boolean?) {

          if (response == true) {

            // Broadcast the settings change.
            RxBus.getDefault().send(Event(Event.UPDATE_MARKET_OPTIONS))

            // Notify that settings was changed.
            listener.onSaveCompleted()
          }
        }

        // This runs after onNext, so loading is cleared only after onSaveCompleted has already
        // been called.
        override fun onCompleted() {

          listener.onLoading(false)
        }

        override fun onError(e: Throwable) {

          listener.onLoading(false)
          loadGenericError(context, e, listener)
        }
      }))

  }

}
