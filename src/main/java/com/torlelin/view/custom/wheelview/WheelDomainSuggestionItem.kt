/*
 * Builds one 45dp-tall row for a wheel of domain suggestions, inflating its layout straight into
 * itself and exposing the binding. Each constructor runs init, so the size and child views exist
 * before setDomain is called. setDomain fills in the title and price and switches between two
 * looks. A price of exactly zero gets a centred white label on a drawable with side padding. Any
 * other price gets an end-aligned label with no background or padding.
 */
package com.torlelin.view.custom.wheelview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.AbsListView
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import common.framework.android.utils.DisplayUtils

import com.torlelin.R
import com.torlelin.binding.TwoTextBinding4
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.email.Domain
import com.torlelin.view.custom.CurrencyTextWatcher

import java.util.Currency
import java.util.Locale

class WheelDomainSuggestionItem : FrameLayout {

    lateinit var bind: TwoTextBinding4

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every styling property is set in both branches, so calling this again on the same row with
     * another domain leaves nothing behind from the previous look.
     */
    fun setDomain(domain: Domain) {
        bind.tvTitle.text = domain.domain
        bind.tvPrice.text = price(domain)
        val isFree = domain.price == 0F
        bind.tvPrice.gravity = if (isFree) Gravity.CENTER else Gravity.END
        bind.tvPrice.background = background(domain)
        val padding = if (isFree) AppUtils.dpToPx(8F, context) else 0
        bind.tvPrice.setPadding(padding, 0, padding, 0)
    }

    private fun init() {
        layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 45))
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_domain_suggestion_wheel, this, true)
    }

    private fun price(domain: Domain) : CharSequence {
        // The price is multiplied by 100 and passed as text to the formatter, together with the US
        // dollar currency and the app's locale.
        val amount = CurrencyTextWatcher.formatText((domain.price * 100).toString(),
                Currency.getInstance(Locale.US),
                AppUtils.getLocale(context))
        return if (domain.price == 0F) ViewUtils.colorText(amount, context, R.color.white)
        else amount
    }

    private fun background(domain: Domain): Drawable? {
        return if (domain.price == 0F)
            ContextCompat.getDrawable(context, R.drawable.shape_email_suggestion_triangle)
        else null
    }
}
