package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.wx.wheelview.widget.WheelView;

/**
 * Picker binding with three wheels plus cancel and confirm buttons. Every field is final and set
 * once.
 */
public abstract class WheelPickerBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final LinearLayout leftPanel;
    public final Button confirmButton;
    public final LinearLayout rightPanel;
    public final WheelView secondWheel;
    public final WheelView thirdWheel;
    public final WheelView firstWheel;
    public final UniToolbarView toolbar;

    /**
     * firstWheel, secondWheel and thirdWheel share a type. Their position in the argument list
     * alone decides which field each lands in.
     */
    protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, Button cancelButton, Button confirmButton, LinearLayout buttonPanel,
        LinearLayout contentPanel, LinearLayout leftPanel, LinearLayout rightPanel,
        WheelView firstWheel, WheelView secondWheel, WheelView thirdWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.leftPanel = leftPanel;
        this.confirmButton = confirmButton;
        this.rightPanel = rightPanel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
        this.firstWheel = firstWheel;
        this.toolbar = toolbar;
    }

}
