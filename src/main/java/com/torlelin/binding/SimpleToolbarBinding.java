/*
 * Holds final references to a toolbar and one LinearLayout, set once by a subclass through the
 * protected constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SimpleToolbarBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final LinearLayout llThemes;

    protected SimpleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, LinearLayout contentPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        // appBar and toolbar are one view; contentPanel is stored as llThemes.
        this.appBar = toolbar;
        this.toolbar = toolbar;
        this.llThemes = contentPanel;
    }

}
