/*
 * Abstract binding for a checkable price row that exposes five TextViews under tv names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableConstraintLayout;

public abstract class ItemCheckableTextBinding extends ViewDataBinding {

    public final TextView tvCurrency;
    public final TextView tvPeriod;
    public final TextView tvPrice;
    public final TextView tvSavings;
    public final TextView tvTitle;

    protected ItemCheckableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckableConstraintLayout checkableLayout, TextView titleText, TextView subtitleText,
        TextView valueText, TextView labelText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field and parameter names differ: titleText becomes tvCurrency, subtitleText tvPeriod,
        // valueText tvPrice, labelText tvSavings and detailText tvTitle. Call sites must pass the
        // views in that order.
        this.tvCurrency = titleText;
        this.tvPeriod = subtitleText;
        this.tvPrice = valueText;
        this.tvSavings = labelText;
        this.tvTitle = detailText;
    }
}
