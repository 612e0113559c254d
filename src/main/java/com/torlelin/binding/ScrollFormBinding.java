/*
 * Holds public final references to a scrolling form screen's views: the toolbar, an action button,
 * two text inputs, the content, footer and summary layouts, a progress bar and the scroll view.
 * The class is abstract and its constructor is protected, so it is built only through a subclass
 * that resolves the views and passes them in. It runs no binding logic of its own.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ScrollFormBinding extends ViewDataBinding {
    public final UniToolbarView toolbar;
    public final android.widget.Button actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final android.widget.EditText editText;
    public final TextInputEditText inputEditText;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout summaryLayout;
    public final ContentLoadingProgressBar progressBar;
    public final NestedScrollView scrollView;

    protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar
        , android.widget.Button actionButton
        , CoordinatorLayout coordinatorLayout
        , android.widget.EditText editText
        , TextInputEditText inputEditText
        , LinearLayout contentLayout
        , LinearLayout fieldFirstLayout
        , LinearLayout footerLayout
        , LinearLayout summaryLayout
        , ContentLoadingProgressBar progressBar
        , NestedScrollView scrollView
        , TextInputLayout inputLayout) {
        // The local field count goes to the base class, which keeps one observer slot per local
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        // Only the views kept as fields stay reachable; the remaining constructor arguments are
        // not stored.
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.inputEditText = inputEditText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

}
