/*
 * Gives typed access to a toolbar, a container and two texts, with the toolbar also exposed under
 * a second name.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final LinearLayout container;
    public final TextView tvTitle;
    /**
     * Same instance as toolbar, so both fields reach one view.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
    public final TextView tvTrialDays;

    /**
     * contentPanel and scrollView are accepted but not stored; titleText becomes tvTitle and
     * subtitleText becomes tvTrialDays.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, LinearLayout container, LinearLayout contentPanel,
                         NestedScrollView scrollView, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.container = container;
        this.tvTitle = titleText;
        this.tvTrialDays = subtitleText;
    }
}
