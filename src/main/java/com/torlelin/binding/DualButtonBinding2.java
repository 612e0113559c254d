/*
 * Declares the abstract data-binding base for a screen with a toolbar, two buttons and a scrolling
 * content area inside a coordinator layout. The concrete subclass supplies the inflated views once
 * through the constructor and implements setModel to attach a TwoStepClickHandler, for which the
 * protected model field is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.TwoStepClickHandler;
import com.torlelin.view.custom.UniToolbarView;

public abstract class DualButtonBinding2 extends ViewDataBinding {

    // variables
    protected TwoStepClickHandler model;

    // views
    public final UniToolbarView toolbar;
    public final Button firstButton;
    public final Button secondButton;
    public final CoordinatorLayout rootCoordinator;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollContainer;

    protected DualButtonBinding2(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button firstButton, Button secondButton, CoordinatorLayout rootCoordinator, LinearLayout contentLayout, LinearLayout footerLayout, NestedScrollView scrollContainer) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootCoordinator = rootCoordinator;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
    }

    /**
     * Each concrete subclass decides how the handler is stored and bound to the layout's views.
     */
    public abstract void setModel(com.torlelin.presenter.TwoStepClickHandler model);
}
