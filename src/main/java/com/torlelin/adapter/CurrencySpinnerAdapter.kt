/*
 * Drives a currency spinner over SystemSettings.SupportedCurrencies. The open drop-down shows each
 * currency's name, symbol and flag through a reused data-binding row from the base class. The
 * closed spinner shows a plain TextView with a localized prefix and the currency name.
 */
package com.torlelin.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlelin.R
import com.torlelin.binding.CurrencyItemBinding
import com.torlelin.manager.AppUtils
import com.torlelin.model.SystemSettings

class CurrencySpinnerAdapter(
        context: Context,
        layoutResource: Int,
        items: List<SystemSettings.SupportedCurrencies>)
    : BindingArrayAdapter<SystemSettings.SupportedCurrencies, CurrencyItemBinding>(context, layoutResource, items) {

    /**
     * Fills one row; the text reads as name followed by the symbol in parentheses, and the flag
     * drawable is resolved from the adapter's context. Holder and position are passed but not read
     * here.
     */
    protected fun bindCurrency(
            holder: BindingHolder,
            bind: CurrencyItemBinding,
            position: Int,
            currencies: SystemSettings.SupportedCurrencies?) {
        bind.tvName?.text = "${currencies?.name} (${currencies?.symbol})"
        bind.ivFlag?.setImageDrawable(currencies?.flag(context))
    }

    override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup): View {
        // A recycled convertView keeps its existing binding, otherwise a new row is inflated;
        // executePendingBindings applies the new values at once so the returned row is drawn with
        // this position's data.
        val holder = BindingHolder(convertView)
        bindCurrency(holder, holder.binding, position, getItem(position))
        holder.binding.executePendingBindings()

        val view: View = holder.binding.root
        // 14dp is converted to pixels for the current screen density and applied equally on all
        // four sides.
        val p = AppUtils.dpToPx(14.0F, view.context)
        view.setPadding(p, p, p, p)
        return view
    }

    /**
     * Builds a fresh TextView on every call without using convertView, and reads the currency
     * straight from items rather than getItem.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = TextView(context)
        with(textView) {
            setTextAppearance(context, R.style.spinner_item)
            gravity = Gravity.CENTER_VERTICAL
            // The currency prefix and name are styled by AppUtils; the size set after
            // setTextAppearance overrides whatever size the style gives.
            text = TextUtils.concat(
                    AppUtils.createMediumSpannable(context, "${context.getString(R.string.currency)} ${items[position].name}"))

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return textView
    }
}
