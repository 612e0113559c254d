/*
 * Holds final references to a footer layout's toolbar, loading bar, two labels and three panels,
 * filled once by a subclass through the protected constructor; it declares no variables.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class FooterLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final LinearLayout leftPanel;

    /**
     * Arguments are positional and several share a type. A subclass must pass the three
     * LinearLayouts as bottom, top, left and the two TextViews as subtitle then title, because a
     * swap between views of one type compiles but binds the wrong field.
     */
    protected FooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, LinearLayout bottomPanel, LinearLayout topPanel, LinearLayout leftPanel
        , androidx.core.widget.ContentLoadingProgressBar loadingBar, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.loadingBar = loadingBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.bottomPanel = bottomPanel;
        this.topPanel = topPanel;
        this.leftPanel = leftPanel;
    }

}
