/*
 * Abstract base binding that holds a single floating action button as a public field, after
 * handing the component, root and local field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBinding3 extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;

    protected FabBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
    }
}
