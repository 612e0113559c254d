/*
 * Holds final references to a root ConstraintLayout, an image and two text views, assigned once by
 * a subclass through the protected constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView logoImage;
    public final TextView tvDescription;
    public final android.widget.ImageView icon;
    public final TextView tvTitle;

    protected ConstraintHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, Guideline guideline, ImageView logoImage,
        LinearLayout headerPanel, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // icon and logoImage hold the same ImageView argument.
        this.icon = logoImage;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        // The text arguments cross over: titleText becomes tvDescription and subtitleText becomes
        // tvTitle.
        this.tvDescription = titleText;
        this.tvTitle = subtitleText;
    }

}
