/*
 * Holds final references to a toolbar, two relative panels and a title text view, plus a
 * PaymentTotalViewModel slot filled later through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.PaymentTotalViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * The constructor does not assign it, so it is null until a subclass sets it.
     */
    protected PaymentTotalViewModel mViewModel;

    public final UniToolbarView toolbar;
    public final RelativeLayout rightPanel;
    public final TextView titleView;
    public final RelativeLayout leftPanel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, LinearLayout contentPanel, LinearLayout headerPanel,
        RelativeLayout rightPanel, RelativeLayout leftPanel, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rightPanel = rightPanel;
        this.titleView = titleView;
        this.leftPanel = leftPanel;
    }

    /**
     * Concrete subclasses define how the view model is kept and bound.
     */
    public abstract void setViewModel(PaymentTotalViewModel viewModel);

}
