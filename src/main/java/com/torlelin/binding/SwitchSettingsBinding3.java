/*
 * Holds the views of a settings screen inside a scrolling coordinator layout: a toolbar, two
 * buttons, a header layout, three RelativeLayout rows and three SwitchCompat toggles. A concrete
 * data-binding subclass passes every view in once. No model variable is declared, so callers read
 * and set the switches directly.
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

public abstract class SwitchSettingsBinding3 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final Button firstButton;
    public final Button secondButton;
    public final CoordinatorLayout rootCoordinator;
    public final LinearLayout headerLayout;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final NestedScrollView scrollContainer;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;

    /**
     * The subclass must pass views in this order. The three RelativeLayout rows and the three
     * switches each share a type, so a swap still compiles.
     */
    protected SwitchSettingsBinding3(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button firstButton, Button secondButton, CoordinatorLayout rootCoordinator, LinearLayout headerLayout, LinearLayout footerLayout, RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow, NestedScrollView scrollContainer, SwitchCompat firstSwitch, SwitchCompat secondSwitch, SwitchCompat thirdSwitch, TextView titleText, TextView subtitleText, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootCoordinator = rootCoordinator;
        this.headerLayout = headerLayout;
        // firstRow to thirdRow and firstSwitch to thirdSwitch are filled by position, so the n-th
        // row and the n-th switch come from matching parameter slots.
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.scrollContainer = scrollContainer;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }
}
