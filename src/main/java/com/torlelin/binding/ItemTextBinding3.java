/*
 * Exposes a list row's RelativeLayout and three text views as public final fields, with a
 * MarketDomainItem slot that a subclass fills through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MarketDomainItem;

/**
 * Layout binding for item with text.
 */
public abstract class ItemTextBinding3 extends ViewDataBinding {

    protected MarketDomainItem viewModel;
    public final RelativeLayout rowLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    protected ItemTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                               RelativeLayout rowLayout, TextView titleText,
                               TextView secondText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        // secondText is exposed as subtitleText. The other views keep their argument names.
        this.subtitleText = secondText;
        this.valueText = valueText;
    }

    /**
     * Abstract: the subclass decides how the MarketDomainItem reaches the row's views.
     */
    public abstract void setViewModel(MarketDomainItem viewModel);
}
