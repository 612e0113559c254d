/*
 * Gives typed access to a screen with a toolbar, a continue button, a coordinator, a switch and
 * two texts. The constructor keeps only some of its arguments and renames others.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SwitchBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button continueButton;
    public final CoordinatorLayout coordinator;
    public final SwitchCompat switchButton;
    public final TextView labelOne;
    public final TextView termsText;

    /**
     * firstPanel, secondPanel, switchPanel and spare are accepted but stored in no field.
     */
    protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button actionButton, CoordinatorLayout coordinator,
                            LinearLayout firstPanel, LinearLayout secondPanel, RelativeLayout switchPanel,
                            SwitchCompat switchButton, TextView spare, TextView labelOne, TextView labelTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // continueButton holds the actionButton argument.
        this.continueButton = actionButton;
        this.coordinator = coordinator;
        this.switchButton = switchButton;
        this.labelOne = labelOne;
        // termsText takes labelTwo, while labelOne keeps its own name.
        this.termsText = labelTwo;
    }
}
