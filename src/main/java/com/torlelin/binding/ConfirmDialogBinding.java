/*
 * Holds final references to a toolbar, a confirm button, a coordinator, three linear panels and
 * two text views, each set once by a subclass through the protected constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout llApplyFilter;
    public final TextView tvInquiryStatus;
    public final LinearLayout llInquiryStatus;
    public final LinearLayout rlUpdateRF;
    public final TextView tvOrder;
    public final CoordinatorLayout coordinator;
    public final com.torlelin.view.custom.UniToolbarView toolbarCustom;
    public final UniToolbarView toolbar;

    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, Button confirmButton, CoordinatorLayout coordinator,
        LinearLayout messagePanel, LinearLayout contentPanel, LinearLayout buttonPanel,
        TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        // toolbarCustom and toolbar both receive the same toolbar argument, so either field
        // reaches one view.
        this.toolbarCustom = toolbar;
        this.confirmButton = confirmButton;
        // Panels map in order: messagePanel to llApplyFilter, contentPanel to llInquiryStatus and
        // buttonPanel to rlUpdateRF, which is typed LinearLayout.
        this.llApplyFilter = messagePanel;
        // firstText is tvInquiryStatus and secondText is tvOrder.
        this.tvInquiryStatus = firstText;
        this.llInquiryStatus = contentPanel;
        this.rlUpdateRF = buttonPanel;
        this.tvOrder = secondText;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

}
