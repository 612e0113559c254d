/*
 * Abstract data binding holder that exposes a single LinearLayout from its layout as the public
 * container field and hands the rest of its setup to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout ll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = ll;
    }

}
