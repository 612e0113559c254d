/*
 * Exposes a screen's toolbar, two buttons and a status text view as public final fields, with no
 * view model.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Layout binding for UI with two buttons.
 */
public abstract class TwoButtonBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView statusText;

    /**
     * imageView, panelLayout and bottomLayout have no field. textView is exposed as statusText,
     * and the first three arguments go unchanged to ViewDataBinding.
     */
    protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               UniToolbarView toolbar,
                               Button firstButton, Button secondButton,
                               ImageView imageView, LinearLayout panelLayout,
                               LinearLayout bottomLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = textView;
    }
}
