/*
 * Holds final references to a toolbar, two buttons, two linear panels and three WheelViews, set
 * once through the protected constructor; the toolbar and the right panel each have two names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.wx.wheelview.widget.WheelView;

public abstract class WheelPickerBinding extends ViewDataBinding {

    public final Button btnContinue;
    public final LinearLayout leftPanel;
    public final Button btnFindDomain;
    public final LinearLayout llContainer;
    public final WheelView wheelDomain;
    public final WheelView wheelLHS;
    public final WheelView wheelAt;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
    public final UniToolbarView toolbar;
    public final LinearLayout rlWheel;

    protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, Button cancelButton, Button confirmButton, LinearLayout buttonPanel,
        LinearLayout contentPanel, LinearLayout leftPanel, LinearLayout rightPanel,
        WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        // rlWheel and llContainer are the same rightPanel LinearLayout; toolbarLayout and toolbar
        // are the same toolbar.
        this.rlWheel = rightPanel;
        this.toolbarLayout = toolbar;
        // cancelButton becomes btnContinue and confirmButton becomes btnFindDomain.
        this.btnContinue = cancelButton;
        this.leftPanel = leftPanel;
        this.btnFindDomain = confirmButton;
        this.llContainer = rightPanel;
        // Wheels map out of order: firstWheel is wheelAt, secondWheel is wheelDomain and
        // thirdWheel is wheelLHS.
        this.wheelDomain = secondWheel;
        this.wheelLHS = thirdWheel;
        this.wheelAt = firstWheel;
        this.toolbar = toolbar;
    }

}
