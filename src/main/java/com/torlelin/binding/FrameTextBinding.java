/*
 * Abstract data-binding holder that exposes a frame layout and a text view as public final fields,
 * set once by a subclass constructor through the super call.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final TextView textView;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
}
