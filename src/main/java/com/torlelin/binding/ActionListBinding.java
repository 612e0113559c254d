/*
 * Holds the views of a screen built around a toolbar, a confirm button, a coordinator layout, a
 * switch and several text views, as an abstract data-binding base. It adds a setter for an
 * AccountTransferPresenter3 view model, which a concrete subclass implements. The constructor
 * passes the root view and binding bookkeeping to ViewDataBinding. It then stores a chosen subset
 * of the passed views in public final fields that callers read directly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.AccountTransferPresenter3;

public abstract class ActionListBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button confirmButton;
    public final CoordinatorLayout drawerLayout;
    public final SwitchCompat switchButton;
    /**
     * Points at the same SwitchCompat instance as switchButton, so changes made through either
     * field reach one widget.
     */
    public final SwitchCompat optOutCheck;
    public final TextView recipientAccountText;
    public final TextView userEmailText;
    public final android.widget.TextView optOutInfo;

    /**
     * headerLayout, footerLayout, switchLabel and textView11 are accepted but kept in no field;
     * each field takes its value from the assignment below, not from a parameter of the same name.
     */
    protected ActionListBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, CoordinatorLayout drawerLayout,
            LinearLayout headerLayout, LinearLayout footerLayout,
            SwitchCompat switchButton, TextView switchLabel, TextView textView11,
            TextView textField, TextView itemSubtitle, TextView textView20) {

        super(localBinder, root, localFieldCount);
        this.optOutInfo = textField;
        this.toolbar = toolbar;
        this.confirmButton = saveButton;
        this.drawerLayout = drawerLayout;
        this.switchButton = switchButton;
        this.optOutCheck = switchButton;
        this.recipientAccountText = itemSubtitle;
        this.userEmailText = textView20;
    }

    public abstract void setViewModel(AccountTransferPresenter3 viewModel);

}
