/*
 * Builds display text for a promoted top-level domain: an icon URL, the TLD with a leading dot,
 * and the promo price in its own currency. A null promo gives empty labels.
 */
package com.torlelin.ui.domain

import android.content.Context
import com.torlelin.manager.AppUtils
import com.torlelin.model.registrar.PromoTld
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.viewmodel.ApiViewModel

/**
 * View model for a promo tld.
 */
class PromoTldViewModel(context: Context, private val promoTld: PromoTld?) : ApiViewModel(){
    val iconUrl: String
        get() = "https://static.registrar.example/static/assets/img/rar-home/icon-${promoTld?.tld}.png"

    val tldLabel: CharSequence
        get() {
            val tld = promoTld?.tld
            if (tld.isNullOrEmpty()) return ""
            // For a tld of "io" this gives ".io".
            return ".$tld"
        }

    val promoPriceText: CharSequence
        get(){
            promoTld?.let {
                val displayCode = it.displayCode
                // A price is shown only if there is a display code and at least one of the two
                // promo prices.
                if (displayCode != null && (it.displayPromoPrice != null || it.promoPrice != null)) {
                    val priceFormat = AppUtils.getCurrencyFormat(displayCode)
                    // The display promo price is preferred, and the raw promo price is used only
                    // when it is missing.
                    val displayPromoPrice = it.displayPromoPrice ?: it.promoPrice!!
                    val amount = CurrencyTextWatcher.toDollar(displayPromoPrice)
                    return priceFormat.format(amount)
                }
            }
            return ""
        }

}
