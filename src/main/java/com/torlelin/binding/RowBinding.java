/*
 * Exposes a row layout and two text views as public final fields, with a PricingViewModel slot
 * that a subclass fills through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.PricingViewModel;

/**
 * Layout binding for UI with two text views.
 */
public abstract class RowBinding extends ViewDataBinding {

    protected PricingViewModel viewModel;
    public final RelativeLayout rowLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    protected RowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         RelativeLayout rowLayout, TextView titleText,
                         TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        // secondText is exposed as subtitleText.
        this.subtitleText = secondText;
    }

    /**
     * Abstract: how the PricingViewModel is applied to the two text views is decided in the
     * subclass.
     */
    public abstract void setViewModel(PricingViewModel viewModel);
}
