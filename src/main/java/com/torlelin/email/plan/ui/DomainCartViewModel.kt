/*
 * Presents one Domain as a cart row. A domain whose price is exactly 0 counts as free: it is
 * centred, shows a triangle suggestion drawable and has its price coloured white, while paid
 * domains are end-aligned with no icon. The description is the medium-styled uname, with a premium
 * note on a second line when the domain is premium.
 */
package com.torlelin.email.plan.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.email.Domain
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.viewmodel.ApiViewModel
import java.util.Currency
import java.util.Locale

class DomainCartViewModel(
        private val context: Context?, private val domain: Domain?
) : ApiViewModel() {
    /**
     * False when the domain or its price is null, since null never equals 0.0F; the comparison is
     * an exact float match.
     */
    val isFree get() = domain?.price == 0.0F
    val gravity get() = if (isFree) Gravity.CENTER else Gravity.END
    val suggestionIcon
        get() = if (isFree) {
            // The context is forced non-null only on this free branch, so a null context throws
            // here only for free domains.
            ContextCompat.getDrawable(context!!, R.drawable.shape_email_suggestion_triangle)
        } else null

    val domainDescription: CharSequence
        get() {
            val suggestionDescription = AppUtils.createMediumSpannable(context, domain?.uname)
            if (domain?.isPremium == true) {
                val premiumDescription = context?.getString(R.string.cart_description_premium)
                return TextUtils.concat(suggestionDescription, "\n", AppUtils.createMediumSpannable(context, premiumDescription))
            }
            return suggestionDescription
        }
    val priceText: CharSequence
        get() {
            // The price is scaled by 100 before it becomes text, e.g. 12.5F gives 1250.0 and so
            // "1250.0"; a null domain or price throws here.
            val price = CurrencyTextWatcher.formatText(
                    (domain!!.price!! * 100).toString(),
                    Currency.getInstance(Locale.US),
                    AppUtils.getLocale(context)
            )
            return if (isFree) ViewUtils.colorText(price, context!!, R.color.white) else price
        }
}
