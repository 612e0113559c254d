/*
 * Holds final references to a screen's toolbar, action button, coordinator, three panels, loading
 * bar, scroll view and two labels, set once by a subclass through the protected constructor. It
 * also declares an abstract setItem for an AccountTransferPresenter.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.AccountTransferPresenter;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final LinearLayout headerPanel;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Each parameter fills the field of the same name. The three LinearLayouts come as content,
     * footer, header and the two TextViews as subtitle then title, and a subclass must match this
     * order because swaps between same-typed views still compile.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button actionButton, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, LinearLayout contentPanel, LinearLayout footerPanel
        , LinearLayout headerPanel, androidx.core.widget.ContentLoadingProgressBar loadingBar, androidx.core.widget.NestedScrollView scrollView
        , TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.loadingBar = loadingBar;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * This class keeps no field for the item, so storing it and refreshing views from it are left
     * to the subclass.
     */
    public abstract void setItem(@Nullable AccountTransferPresenter Item);

}
