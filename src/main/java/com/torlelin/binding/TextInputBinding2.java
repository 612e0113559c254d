/*
 * Abstract base binding that passes the binding component, root view and local field count to
 * ViewDataBinding for a layout built around a text input and its input layout.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding2 extends ViewDataBinding {
    protected TextInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText input, TextInputLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
