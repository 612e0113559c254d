/*
 * Holds the toolbar and the market on-boarding view of a layout as public final fields, set once
 * in the constructor for the binding that fills them.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that MarketOnBoardingBinding binds, under the names its
 * callers use.
 */
public abstract class OnBoardingBinding3 extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final com.torlelin.view.custom.MarketOnBoardingView rlActivate;

    protected OnBoardingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar,
            com.torlelin.view.custom.MarketOnBoardingView rlActivate) {
        super(_bindingComponent, _root, _localFieldCount);
        // The appBar argument is exposed as the toolbar field.
        this.toolbar = appBar;
        this.rlActivate = rlActivate;
    }
}
