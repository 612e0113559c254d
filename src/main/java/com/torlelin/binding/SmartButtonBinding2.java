/*
 * Abstract data-binding base that keeps only the SmartButton among the views a concrete subclass
 * passes in. The other views passed are icons, a line view, two layouts and four text views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.SmartButton;

public abstract class SmartButtonBinding2 extends ViewDataBinding {

    // views
    public final SmartButton smartButton;

    protected SmartButtonBinding2(Object bindingComponent, View root, int localFieldCount, SmartButton smartButton, ImageView leftIcon, View lineView, LinearLayout bottomLayout, LinearLayout topLayout, TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.smartButton = smartButton;
    }
}
