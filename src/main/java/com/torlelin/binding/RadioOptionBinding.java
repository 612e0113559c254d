/*
 * Declares the views and the item model of a radio-option row for the concrete binding to fill.
 * The constructor stores each view once under its own name. The model is held in a protected field
 * that only the abstract setter is meant to change, and the subclass decides how setting it
 * updates the row.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that DomainItemBinding2 binds, under the names it uses.
 */
public abstract class RadioOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView actionIcon;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.RadioButton radioButton;

    @NonNull
    public final com.torlelin.view.custom.CheckableRelativeLayout itemContainer;

    @NonNull
    public final android.widget.TextView subtitleLabel;

    @NonNull
    public final android.widget.TextView titleLabel;

    /**
     * A plain View, separate from divider, with no further role stated here.
     */
    @NonNull
    public final android.view.View view2;

    /**
     * Null until setItemModel is called, and may be set back to null.
     */
    @Nullable
    protected com.torlelin.viewmodel.PayPalPaymentViewModel mItemModel;

    /**
     * Views arrive in alphabetical order of their names, so a subclass casting slots must follow
     * that order.
     */
    protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView actionIcon, android.view.View divider,
            android.widget.RadioButton radioButton,
            com.torlelin.view.custom.CheckableRelativeLayout itemContainer,
            android.widget.TextView subtitleLabel, android.widget.TextView titleLabel,
            android.view.View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.divider = divider;
        this.radioButton = radioButton;
        this.itemContainer = itemContainer;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.view2 = view2;
    }

    /**
     * Left to the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setItemModel(@Nullable com.torlelin.viewmodel.PayPalPaymentViewModel itemModel);
}
