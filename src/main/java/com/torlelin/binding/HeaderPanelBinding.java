/*
 * Abstract base binding whose constructor only hands the binding component, root view and local
 * field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderPanelBinding extends ViewDataBinding {
    protected HeaderPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentLoadingProgressBar pbLoading) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
