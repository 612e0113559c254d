/*
 * Abstract base binding that exposes a nested SixTextBinding2 as the public final toolbar field,
 * set once in the constructor.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding5 extends ViewDataBinding {
    @NonNull
    public final SixTextBinding2 toolbar;

    protected ToolbarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        SixTextBinding2 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
