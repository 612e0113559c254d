/*
 * Turns one domain and its price options into display text and click handling for a pricing row.
 * The shown price, term and renewal text all come from the selected price, which is the option
 * flagged as selected or else the first one. The currency format starts as the US format and is
 * switched once, at construction, to the selected price's display code. Clicks are passed to the
 * listener with the row position, and the listener's type also decides which description is shown.
 */
package com.torlelin.ui.domain

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.adapter.RenewCartAdapter
import com.torlelin.manager.AppUtils
import com.torlelin.manager.TypefaceSpan
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.model.registrar.domain.Pricing
import java.text.NumberFormat

class DomainPricingViewModel(private val context: Context, private val domain: DomainsPricing, private val position: Int, private val listener: DomainPricingListener) {
    private var priceFormat: NumberFormat = AppUtils.getUsCurrencyFormat()

    /**
     * If there is no price at all, the row keeps the US format.
     */
    init {
        selectedPrice?.also {
            priceFormat = AppUtils.getCurrencyFormat(it.displayCode)
        }
    }

    val selectedPrice: Pricing?
        get() = domain.prices?.firstOrNull{ it?.isSelected?: false }?: domain.prices?.firstOrNull()

    val priceText: CharSequence
        get() = selectedPrice?.displayPrice?.let{ priceFormat.format(it.toInt() / 100.0)}?: "░░░"

    // Hides the price while the domain has no prices
    val pricesVisibility: Int
        get() = if (domain.prices?.isEmpty() == true) View.INVISIBLE else View.VISIBLE

    val termText: CharSequence
        get() = selectedPrice?.let { formatTerm(it) }?: "░░░"

    val renewalText: CharSequence
        get(){
            selectedPrice?.let {
                // A missing renewal price becomes 0, and 0 or less shows the filler.
                val renewPrice = it.displayRenewPrice?: 0
                val renewText = priceFormat.format(renewPrice.toDouble() / 100.0)
                return if(renewPrice > 0) context.getString(R.string.renewal_year, renewText) else "░░░"
            }?: return "░░░"
        }

    val description : CharSequence
        get() {
            // A renewal cart always gets the renewal label, whether or not the price is premium.
            if(listener is RenewCartAdapter){
                return context.getString(R.string.renewal)
            }else{
                selectedPrice?.let {
                    return  if(it.isPremium?: false) context.getString(R.string.cart_description_premium) else context.getString(R.string.cart_description_registration)
                }?: return context.getString(R.string.cart_description_registration)
            }
        }

    val domainName: SpannableString
        get() {
            val name = SpannableString(domain.domainId)
            val boldSpan = TypefaceSpan(context, "Roboto-Medium.ttf")
            val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.content))
            // The domain name must be non-null here. From the first dot to the end gets the medium
            // typeface and content colour, so "shop.co.uk" styles ".co.uk".
            val dotIndex = domain.domainId!!.indexOf(".")
            if (dotIndex >= 0) {
                val charCount = name.length
                name.setSpan(boldSpan, dotIndex, charCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                name.setSpan(color, dotIndex, charCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return name
        }

    fun expandDomainName(view: View){
        (view as TextView).maxLines = 5
    }

    fun onInfoClick(view: View){
        listener.onInfoClicked(domain)
    }

    fun onAddClick(view: View){
        listener.onAddClicked(domain, view.context, position)
    }

    /**
     * The price and its termQty must be non-null, because the cast throws on null.
     */
    fun formatTerm(price: Pricing?): String {
        val termQty = price?.termQty as Int
        return context.resources.getQuantityString(R.plurals.numberOfYears, termQty, termQty)
    }

    /**
     * Implemented by the adapters that host these rows; a RenewCartAdapter listener changes the
     * description.
     */
    interface DomainPricingListener{
        fun onInfoClicked(domain: DomainsPricing)
        fun onAddClicked(domain: DomainsPricing, context: Context, position: Int)
    }
}
