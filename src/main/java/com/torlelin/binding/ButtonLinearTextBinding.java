/*
 * Abstract data-binding holder that exposes a button, a linear container and a message text view
 * as public final fields. A subclass constructor passes the three views once, and they never
 * change afterwards.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLinearTextBinding extends ViewDataBinding {

    public final Button btFix;

    public final LinearLayout container;

    public final TextView tvMessage;

    protected ButtonLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, LinearLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFix = button;
        this.container = container;
        this.tvMessage = textView;
    }
}
