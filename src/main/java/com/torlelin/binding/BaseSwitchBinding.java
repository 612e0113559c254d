/*
 * Declares the view fields a switch screen binding exposes to its users. A subclass supplies the
 * views and fieldCount, and the ViewDataBinding parent does the rebinding work.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class BaseSwitchBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CoordinatorLayout coordinator;
    public final TextView labelView;
    public final RelativeLayout rootContainer;
    public final SwitchCompat switchView;
    public final UniToolbarView toolbar;

    /**
     * Only six of the eleven views are stored. Both LinearLayouts, the NestedScrollView and the
     * first two TextViews are accepted but not kept. labelView takes the third TextView.
     */
    protected BaseSwitchBinding(Object obj, View view, int fieldCount, UniToolbarView uniToolbarView, Button button, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, LinearLayout secondLinearLayout, RelativeLayout relativeLayout, NestedScrollView nestedScrollView, SwitchCompat switchCompat, TextView textView, TextView secondTextView, TextView thirdTextView) {
        super(obj, view, fieldCount);
        this.toolbar = uniToolbarView;
        this.actionButton = button;
        this.coordinator = coordinatorLayout;
        this.rootContainer = relativeLayout;
        this.switchView = switchCompat;
        this.labelView = thirdTextView;
    }
}
