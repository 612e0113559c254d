/*
 * A binding that exposes one view, the toolbar, which the constructor stores after the
 * ViewDataBinding call.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarOnlyBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;

    protected ToolbarOnlyBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, UniToolbarView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
