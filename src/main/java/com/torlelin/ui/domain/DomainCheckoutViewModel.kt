/*
 * Formats a domain checkout's price and domain name for display, using a currency format picked
 * once from the price's display code; a missing price gives an empty string.
 */
package com.torlelin.ui.domain

import android.content.Context
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.registrar.domain.DomainCheckout
import com.torlelin.viewmodel.ApiViewModel
import java.text.NumberFormat

class DomainCheckoutViewModel(private val context: Context, private val domain: DomainCheckout) : ApiViewModel() {
    private var priceFormat: NumberFormat = AppUtils.getCurrencyFormat(domain.price.displayCode)

    val priceText: CharSequence
        get() = domain.price.displayPrice?.let { priceFormat.format(it.toInt() / 100.0) }?: ""

    val domainName: CharSequence
        get() = ViewUtils.formatDomainName(domain.domain.id, context)

}
