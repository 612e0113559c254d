/*
 * Gives typed access to the ten views of the referral screen: toolbar, error view, a text block
 * with title, body, code and balance, a grid, a bottom container and a message layout. A subclass
 * finds and casts the views, and the constructor stores each one once in a final field.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_referral, under the names of their ids.
 */
public abstract class ActivityReferralBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final com.torlelin.view.custom.ViewError viewError;

    @NonNull
    public final android.widget.LinearLayout llText;

    @NonNull
    public final android.widget.TextView tvRefTitle;

    @NonNull
    public final android.widget.TextView tvRefText;

    @NonNull
    public final android.widget.TextView tvRefCode;

    @NonNull
    public final android.widget.TextView tvBalance;

    /**
     * The one GridLayout on the screen; slot 8 in the implementing class casts to this type.
     */
    @NonNull
    public final android.widget.GridLayout grid;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMessage;

    /**
     * The subclass must keep this exact order. Four TextViews and three LinearLayouts share types,
     * so a swap among them would compile but attach a field to the wrong view.
     */
    protected ActivityReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            com.torlelin.view.custom.ViewError viewError,
            android.widget.LinearLayout llText,
            android.widget.TextView tvRefTitle,
            android.widget.TextView tvRefText,
            android.widget.TextView tvRefCode,
            android.widget.TextView tvBalance,
            android.widget.GridLayout grid,
            android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMessage) {
        // The base is built first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.viewError = viewError;
        this.llText = llText;
        this.tvRefTitle = tvRefTitle;
        this.tvRefText = tvRefText;
        this.tvRefCode = tvRefCode;
        this.tvBalance = tvBalance;
        this.grid = grid;
        this.llBottomContainer = llBottomContainer;
        this.llMessage = llMessage;
    }
}
