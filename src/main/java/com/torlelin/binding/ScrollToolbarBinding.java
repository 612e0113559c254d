/*
 * Abstract data-binding base exposing only the toolbar of a layout that also has a scroll view. A
 * concrete subclass passes the views in once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ScrollToolbarBinding extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;

    protected ScrollToolbarBinding(Object bindingComponent,
            View root, int localFieldCount, UniToolbarView toolbar, ScrollView scrollContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
