/*
 * Shows one term option of a price: its term in years, its formatted price and whether it is
 * selected. The binding reads these through the aliases at the end.
 */
package com.torlelin.ui.domain

import android.content.Context
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.model.registrar.domain.Pricing
import com.torlelin.viewmodel.ApiViewModel
import java.text.NumberFormat

class PricingViewModel(private val context: Context, private val pricing: Pricing) : ApiViewModel(){
    /**
     * The format is fixed from the price's display code when the model is built.
     */
    private val priceFormat: NumberFormat = AppUtils.getCurrencyFormat(pricing.displayCode)

    val isSelected: Boolean
        get() = pricing.isSelected?: false

    val priceText: CharSequence
        get() = pricing.displayPrice?.let { priceFormat.format(it.toInt() / 100.0) }?: ""

    val termText: CharSequence
        get() {
            val termQty = pricing.termQty
            // termQty must be non-null; it chooses the plural form and fills in the count.
            return context.resources.getQuantityString(R.plurals.numberOfYears, termQty!!, termQty)
        }

    // The names the term row's binding reads: the term as title, the price below it.
    val isChecked: Boolean
        get() = isSelected

    val title: CharSequence
        get() = termText

    val subtitle: CharSequence
        get() = priceText
}
