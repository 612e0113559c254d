/*
 * Exposes a layout's toolbar, button, coordinator and checkable option rows as public final
 * fields. The constructor receives many more views than it keeps, forwards the first three
 * arguments to ViewDataBinding and stores the rest by assignment. Three LinearLayouts, three
 * RadioButtons, a RelativeLayout, a NestedScrollView and a TextView reach the constructor without
 * becoming fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Layout binding for UI with checkable options.
 */
public abstract class CheckableOptionsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button button;
    public final CoordinatorLayout coordinator;
    public final CheckableRelativeLayout optionOne;
    public final CheckableRelativeLayout rlPrivacyLink;
    public final CheckableRelativeLayout rlPrivacyOff;
    public final CheckableRelativeLayout rlPrivacyOn;

    /**
     * Arguments must be passed in the declared order. The three RadioButton arguments and the
     * layout, scroll and text arguments are accepted but not stored.
     */
    protected CheckableOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      UniToolbarView toolbar, Button button,
                                      CoordinatorLayout coordinator, LinearLayout linearLayout,
                                      LinearLayout rootLayout, LinearLayout bottomLayout,
                                      RadioButton firstRadio, RadioButton secondRadio,
                                      final RadioButton thirdRadio, CheckableRelativeLayout optionOne,
                                      CheckableRelativeLayout optionTwo, RelativeLayout panel,
                                      CheckableRelativeLayout optionThree, NestedScrollView scrollView,
                                      TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // optionThree is stored as rlPrivacyOff before the other fields. The order does not matter
        // because each assignment only reads its own argument.
        this.rlPrivacyOff = optionThree;
        this.toolbar = toolbar;
        this.button = button;
        this.coordinator = coordinator;
        this.optionOne = optionOne;
        // optionTwo is exposed as rlPrivacyLink.
        this.rlPrivacyLink = optionTwo;
        this.rlPrivacyOn = optionOne;
    }
}
