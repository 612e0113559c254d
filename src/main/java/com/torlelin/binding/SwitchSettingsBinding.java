/*
 * Exposes a settings layout with two switches and their labels, each under two names. After the
 * ViewDataBinding call the constructor assigns switch1 to firstSwitch and transferLockCheckbox,
 * switch2 to secondSwitch and acceptTermsCheckbox, and the first TextView to optOutButton and
 * firstLabel. Each pair therefore refers to one view. The LinearLayout rows and textView2 go to no
 * field.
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

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final TextView optOutButton;
    public final CoordinatorLayout coordinatorLayout;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final TextView firstLabel;
    public final SwitchCompat transferLockCheckbox;
    public final SwitchCompat acceptTermsCheckbox;
    public final android.widget.TextView termsText;
    public final android.widget.Button continueButton;

    protected SwitchSettingsBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, UniToolbarView toolbar, Button saveButton,
                                     CoordinatorLayout coordinatorLayout, LinearLayout firstRow,
                                     LinearLayout secondRow, SwitchCompat switch1, SwitchCompat switch2,
                                     TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        // saveButton is stored as continueButton and textView3 as termsText.
        this.continueButton = saveButton;
        this.acceptTermsCheckbox = switch2;
        this.termsText = textView3;
        this.toolbar = toolbar;
        this.optOutButton = textView;
        this.coordinatorLayout = coordinatorLayout;
        this.firstSwitch = switch1;
        this.secondSwitch = switch2;
        this.firstLabel = textView;
        this.transferLockCheckbox = switch1;
    }
}
