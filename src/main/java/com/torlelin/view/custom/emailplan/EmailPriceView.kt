/*
 * Shows one EmailPlan as a checkable price row that a tap checks among its sibling rows.
 * setEmailPlan fills in the term, savings, currency and price. init installs the tap handler only
 * when the view is clickable at construction, and setEmailPlan removes it for plans that are not
 * selectable. reloadSelection updates the checked state of every sibling row and notifies the
 * listener.
 */
package com.torlelin.view.custom.emailplan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.ItemCheckableTextBinding
import com.torlelin.manager.TorlelinUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.email.EmailPlan
import com.torlelin.view.custom.CheckableRelativeLayout
import java.text.NumberFormat

class EmailPriceView : CheckableRelativeLayout {

    lateinit var bind: ItemCheckableTextBinding

    var listener: Listener? = null

    // Properties
    lateinit var plan: EmailPlan

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun changeDiscountVisibility(isVisible: Boolean) {
        ViewUtils.setVisible(bind.tvSavings, isVisible)
    }

    private fun priceTermDisplay(plan: EmailPlan, shouldDivide: Boolean = true): CharSequence {
        val f = NumberFormat.getNumberInstance()
        f.maximumFractionDigits = 2
        f.minimumFractionDigits = 2

        // Yearly prices are divided by 12 to show a monthly figure unless shouldDivide is false;
        // monthly and other terms show the stored price.
        val divider = if (shouldDivide) 12 else 1
        var result = when (plan.term) {
            EmailPlan.Term.MONTHLY -> plan.price
            EmailPlan.Term.YEARLY -> plan.price / divider
            else -> plan.price
        }

        // Whole results drop their decimals: a yearly 120 shown monthly gives 10.0, printed "10".
        // A yearly 119.88 gives about 9.99, printed with exactly two decimals in the default
        // locale's number format.
        return if (result % 1 == 0f) {
            String.format("%.0f", result)
        } else {
            f.format(result)
        }
    }

    fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        bind = DataBindingUtil.inflate(inflater, R.layout.email_price_layout, this, true)
        // isClickable here reflects the constructor's attributes; a view built non-clickable gets
        // no tap handler.
        if (isClickable) {
            bind.root.setOnClickListener { reloadSelection(parent as ViewGroup) }
        }
    }

    fun reloadSelection(vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val viewGroup = vg.getChildAt(i)
            if (viewGroup is CheckableRelativeLayout) {
                // A checkable sibling is checked only if its id equals this view's id, so rows
                // that share an id are checked together.
                viewGroup.isChecked = viewGroup.id == this.id
                // The listener is called once per checkable child, not once per tap.
                listener?.onTermSelectionChanged()
            }
        }
    }

    /**
     * A plan that is not [selectable] is shown checked, and a tap on it selects nothing.
     */
    fun setEmailPlan(emailPlan: EmailPlan, savings: Float = 0f, shouldDivide: Boolean = true, selectable: Boolean = true) {
        plan = emailPlan
        if (!selectable) {
            bind.root.setOnClickListener(null)
            bind.root.isClickable = false
            isChecked = true
        }

        bind.tvTitle.text = emailPlan.termLocalized(context)
        bind.tvSavings.text = ViewUtils.formatSavings(savings)

        val priceFmt = TorlelinUtils.getCurrencyFormat()
        bind.tvCurrency.text = priceFmt.currency.symbol
        bind.tvPrice.text = priceTermDisplay(emailPlan, shouldDivide)
        // The period label follows shouldDivide only, not the plan's term.
        bind.tvPeriod.text = if (shouldDivide) context.getString(R.string.per_month) else context.getString(R.string.per_year)

        // Savings text is shown only for a negative value; the default 0 hides it.
        val isVisible = savings < 0f
        changeDiscountVisibility(isVisible)
    }

    interface Listener {
        fun onTermSelectionChanged()
    }
}
