/*
 * Abstract holder of one layout's views as public final fields, filled once by the constructor
 * that subclasses call with the views they map. Several views are stored under two or three names,
 * so those fields refer to the same object and a change made through one name shows through the
 * others.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that EmailTermsBinding binds, under the names its callers
 * use.
 */
public abstract class FirmFormBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.Button btContinue;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;

    @NonNull
    public final android.widget.LinearLayout linearContainer;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchControl;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView tvTerms;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters are positional, so a subclass must pass the views in this order; _localFieldCount
     * goes to ViewDataBinding as the number of observed fields it tracks.
     */
    protected FirmFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btContinue,
            com.google.android.material.textfield.TextInputEditText etEmail,
            android.widget.LinearLayout llBottomContainer,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.SwitchCompat switchTerms,
            com.google.android.material.textfield.TextInputLayout tilEmail,
            android.widget.TextView tvTerms, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // appBar, toolbar and toolbarLayout are one toolbar view.
        this.toolbar = appBar;
        this.toolbarLayout = appBar;
        // submitButton and btContinue, linearContainer and llBottomContainer, and labelText and
        // tvTerms each share one view.
        this.submitButton = btContinue;
        this.btContinue = btContinue;
        // The email field, the terms switch and the email input layout are kept only under the
        // names inputField, switchControl and inputLayout.
        this.inputField = etEmail;
        this.linearContainer = llBottomContainer;
        this.llBottomContainer = llBottomContainer;
        this.scrollView = scrollView;
        this.switchControl = switchTerms;
        this.inputLayout = tilEmail;
        this.labelText = tvTerms;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
    }
}
