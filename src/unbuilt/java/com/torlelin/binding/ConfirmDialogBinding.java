package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Dialog binding with one confirm button and two message texts.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final LinearLayout firstPanel;
    public final TextView firstText;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;
    public final TextView secondText;
    public final CoordinatorLayout coordinator;
    public final UniToolbarView toolbar;

    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, Button confirmButton, CoordinatorLayout coordinator,
        LinearLayout messagePanel, LinearLayout contentPanel, LinearLayout buttonPanel,
        TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        // Panel fields are renamed from their arguments: firstPanel takes messagePanel,
        // secondPanel takes contentPanel and thirdPanel takes buttonPanel.
        this.firstPanel = messagePanel;
        this.firstText = firstText;
        this.secondPanel = contentPanel;
        this.thirdPanel = buttonPanel;
        this.secondText = secondText;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

}
