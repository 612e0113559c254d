/*
 * Abstract binding that holds the header's collapse view, two buttons and payment-methods
 * container. It also holds the BuyerSseViewModel variable, which a subclass stores through
 * setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The buyer header that the conversation screens include (view_sse_buyer_header).
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final View btnCollapse;
    public final Button btnPrimary;
    public final Button btnSecondary;
    public final LinearLayout paymentMethodsLayout;

    /**
     * This class never writes it; only a subclass assigns it.
     */
    protected com.torlelin.f.q1.market.BuyerSseViewModel mViewModel;

    /**
     * The four views arrive already looked up, in this parameter order, and are stored before any
     * subclass code runs.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View btnCollapse, Button btnPrimary, Button btnSecondary, LinearLayout paymentMethodsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCollapse = btnCollapse;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.paymentMethodsLayout = paymentMethodsLayout;
    }

    public abstract void setViewModel(@Nullable com.torlelin.f.q1.market.BuyerSseViewModel viewModel);
}
