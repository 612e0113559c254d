/*
 * Exposes a layout's single floating action button as a public final field, with no view model.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Layout binding for UI with floating action button.
 */
public abstract class FabBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    /**
     * The three leading arguments go unchanged to ViewDataBinding, and floatingActionButton is
     * stored as fab.
     */
    protected FabBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton floatingActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = floatingActionButton;
    }
}
