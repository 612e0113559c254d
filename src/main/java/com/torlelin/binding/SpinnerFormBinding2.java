/*
 * Holds public final references to a form screen's toolbar, submit button, text field, content
 * layout, scroll view and spinner, plus includedBar, the binding of an included progress bar
 * layout. The class is abstract and its constructor is protected, so it is built only through a
 * subclass that resolves the views. No binding logic runs here.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SpinnerFormBinding2 extends ViewDataBinding {
    public final UniToolbarView toolbar;
    public final android.widget.Button submitButton;
    public final android.widget.EditText editText;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final AppCompatSpinner spinner;
    public final ViewHorizontalProgressBinding includedBar;

    protected SpinnerFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar
        , android.widget.Button submitButton
        , android.widget.EditText editText
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , android.widget.RelativeLayout footerRelativeLayout
        , NestedScrollView scrollView
        , AppCompatSpinner spinner
        , ViewHorizontalProgressBinding includedBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.editText = editText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.spinner = spinner;
        // includedBar is a binding object rather than a view, so the bar's own views are reached
        // through it.
        this.includedBar = includedBar;
    }

}
