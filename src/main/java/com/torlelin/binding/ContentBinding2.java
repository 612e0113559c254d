/*
 * Holds typed references to the views of a registrant-info layout and exposes some of them under
 * two names, so callers may use either. Subclasses supply the view model setter.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that RegistrantInfoBinding binds, under the names its
 * callers use.
 */
public abstract class ContentBinding2 extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    /**
     * Same object as appBar, because both are assigned from one constructor argument.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    /**
     * Same object as llMainContainerWhoIs.
     */
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.Button primaryButton;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainerWhoIs;

    @NonNull
    public final android.widget.TextView titleText;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar,
            android.widget.Button btChangeRegistrantInfo,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainerWhoIs, android.widget.TextView tvHeader) {
        // The base uses the local field count to size its list of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // The button argument is stored only under primaryButton, so no field carries the
        // parameter's name.
        this.primaryButton = btChangeRegistrantInfo;
        this.coordinatorLayout = coordinatorLayout;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainerWhoIs = llMainContainerWhoIs;
        this.toolbar = appBar;
        this.contentLayout = llMainContainerWhoIs;
        this.titleText = tvHeader;
    }

    /**
     * Abstract here, so the subclass decides how the presenter is stored and whether a rebind
     * follows.
     */
    public abstract void setViewModel(@Nullable com.torlelin.presenter.ContactUpdatePresenter ViewModel);
}
