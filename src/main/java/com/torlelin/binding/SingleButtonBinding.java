/*
 * Abstract binding that exposes one button as a public final field; a subclass constructor passes
 * it once, and the text view argument is not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public final Button button;

    protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
                                  TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
