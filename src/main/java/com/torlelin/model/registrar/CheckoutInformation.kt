/*
 * Gathers each domain's required information, the payment, the address and the privacy choice,
 * then derives cart items, a currency and totals from them. domainsCheckout pairs each distinct
 * domain with its selected price and feeds cartItems, currencyCode, totalCheckout and
 * totalDisplayCheckout. domains and totalDisplay read the pricings on the domain objects instead.
 * Each call recomputes its result from the current fields.
 */
package com.torlelin.model.registrar

import com.torlelin.manager.AppLogger
import com.torlelin.model.Address
import com.torlelin.model.Domain
import com.torlelin.model.DomainRequirements
import com.torlelin.model.Payment
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.model.registrar.domain.DomainCheckout
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.network.TorlelinApi
import java.util.Currency
import java.util.Locale

class CheckoutInformation (
  var domainsRequiredInformation: List<DomainRequiredInformation>?,
  var payment: Payment? = null,
  var address: Address? = null,
  var privacyLevel: DomainPrivacyViewModel.PrivacyOption? = null
){

  /**
   * Writes the privacy choice into the matching requirements in place, then converts each
   * checkout. Any exception is logged and turned into an empty list.
   */
  fun cartItems(): List<CartItem> {
    try {
      val domainCheckouts = domainsCheckout()
      domainCheckouts.forEach {
        val domainIds = it.domain.keys
        // Keeps only requirements whose key is among this checkout domain's keys.
        val requirements: List<DomainRequirements>? =
          domainsRequiredInformation?.map { it.requirements }?.filter { it.key in domainIds }
        requirements?.forEach {
          // Throws when privacyLevel is null and any requirement matches, and the catch below
          // turns that into an empty list.
          it.isWhoisPrivacy = privacyLevel?.isEnabled!!
          it.whoisDisplayType = privacyLevel?.displayType
        }
        it.domain.requirementsInformationNoRealm = requirements
      }
      var cartItems = domainCheckouts.map { checkout ->
        val gson = TorlelinApi.getGson()
        val price = checkout.price

        // Copy the domain's fields into a cart item through a JSON round trip
        gson.fromJson(
          gson.toJsonTree(checkout.domain),
          CartItem::class.java
        ).also {
          it.information = checkout.domain.registrarCartInformation
          it.renewPrice = price.renewPrice ?: 0
          it.termQty = price.termQty ?: 1
          it.price = price.price ?: 0
        }
      }
      return cartItems
    } catch (e: Exception) {
      AppLogger.reportError("cartItems empty", e, "domains size ${domains().size}")
      return arrayListOf()
    }
  }


  /**
   * Uses the display code of the first checkout, which is the highest priced one. It falls back to
   * USD when there are no domains or that code is null, and throws wherever domainsCheckout
   * throws.
   */
  fun currencyCode(): String {
    return domainsCheckout().map { it.price }.firstOrNull()?.displayCode
      ?: Currency.getInstance(Locale.US).currencyCode
  }

  /**
   * Returns an empty list when domainsRequiredInformation is null. Duplicate ids keep their first
   * domain, and domains without a selected pricing sort last.
   */
  fun domains(): List<Domain> {
    return domainsRequiredInformation?.flatMap {it.domains}?.distinctBy { it.id }
      ?.sortedByDescending { it.pricings?.firstOrNull { it.isSelected }?.price }
      ?: arrayListOf()
  }

  /**
   * Needs non-null domainsRequiredInformation and, for each domain, a pricing entry with its id
   * and a selected price, or first or !! throws. For example, prices 500 and 1200 come out as
   * 1200, then 500.
   */
  fun domainsCheckout(): List<DomainCheckout> {
    val domains =
      domainsRequiredInformation!!
        .flatMap { it.domains }
        .distinctBy { it.id }
    return domains
      .map {domain ->
        DomainCheckout(
        domain,
        domainsRequiredInformation?.flatMap { it.domainsPricing }
          ?.first{it.domainId == domain.id }
          ?.prices
          ?.first { it?.isSelected == true }!!
      )
    }
      .sortedByDescending { it.price.price }
  }

  /**
   * Throws if any selected price is null; prices 1200 and 800 sum to 2000.
   */
  fun totalCheckout(): Int {
    return domainsCheckout().fold(0, {sum, pi -> sum + pi.price.price!!})
  }

  /**
   * Treats null pricings as empty and applies toInt to each selected display price before adding,
   * so any fraction is dropped.
   */
  fun totalDisplay(): Float {
    return domains().flatMap { it.pricings ?: emptyList() }.filter { it.isSelected }.map {
      it.displayPrice
    }.fold(0f, {sum, pi -> sum + pi.toInt() })
  }

  /**
   * Integer sum of the checkout display prices, which throws if any of them is null.
   */
  fun totalDisplayCheckout(): Int {
    return domainsCheckout().fold(0, {sum, pi -> sum + pi.price.displayPrice!!})
  }


}
