/*
 * Abstract binding base that keeps six views of a scrolling form: a toolbar, a continue button, a
 * relative layout, two linear containers and the scroll view. The subclass constructor sets each
 * one once into a final field. The base declares no variables and no rebind logic.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ScrollContinueBinding binds, under the names its
 * callers use.
 */
public abstract class ScrollContentBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final android.widget.Button btContinue;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Arguments must arrive in the subclass's slot order; llBottomContainer and llMainContainer
     * share a type, so swapping them still compiles but hands each field the other view.
     */
    protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btContinue,
            android.widget.RelativeLayout relativeLayout,
            android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer,
            androidx.core.widget.NestedScrollView scrollView) {
        // _localFieldCount sizes the base's table of observed fields, and the subclass chooses it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btContinue = btContinue;
        this.relativeLayout = relativeLayout;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.scrollView = scrollView;
    }
}
