/*
 * Exposes an option detail layout's action button, two containers, two labels and a divider, and
 * declares an abstract hook for a BuyerSseViewModel. The constructor stores actionButton as
 * btnAction, detailContainer as paymentMethodsLayout and view as divider; headerContainer is not
 * stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.BuyerSseViewModel;

public abstract class OptionDetailBinding extends ViewDataBinding {

    public final Button btnAction;
    public final LinearLayout buttonContainer;
    public final LinearLayout paymentMethodsLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    protected OptionDetailBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, Button actionButton,
                                   LinearLayout headerContainer, LinearLayout buttonContainer,
                                   LinearLayout detailContainer, TextView titleText,
                                   TextView subtitleText, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = actionButton;
        this.buttonContainer = buttonContainer;
        this.paymentMethodsLayout = detailContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = view;
    }

    /**
     * Abstract; a concrete subclass implements it, with mViewModel as the protected field it can
     * use.
     */
    public abstract void setViewModel(BuyerSseViewModel viewModel);

    protected BuyerSseViewModel mViewModel;
}
