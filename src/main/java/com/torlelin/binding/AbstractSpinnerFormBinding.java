/*
 * Holds the views of a form with two text inputs, a custom spinner, two icons, a progress bar and
 * a submit button as public final fields. A subclass constructor passes them by position after
 * ViewDataBinding setup, and most are copied into the field of the same name. The toolbar argument
 * is stored twice, as toolbar and as toolbarLayout, so both fields refer to one view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSpinnerFormBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstField;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondField;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final com.torlelin.view.custom.CustomSpinner countrySpinner;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * This alias is assigned from the same argument as toolbar.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * The argument order must match what subclasses pass. selectionContainer sits between
     * rightIcon and progressBar and is a RelativeLayout, the same type as contentLayout, so
     * swapping those two would still compile.
     */
    protected AbstractSpinnerFormBinding(Object bindingComponent, View root, int localFieldCount
            , com.torlelin.view.custom.UniToolbarView toolbar
            , android.widget.Button submitButton
            , com.google.android.material.textfield.TextInputEditText firstField
            , com.google.android.material.textfield.TextInputEditText secondField
            , android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon
            , android.widget.RelativeLayout selectionContainer
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , android.widget.RelativeLayout contentLayout
            , com.torlelin.view.custom.CustomSpinner countrySpinner
            , com.google.android.material.textfield.TextInputLayout firstLayout
            , com.google.android.material.textfield.TextInputLayout secondLayout
            , android.widget.TextView labelText
            , android.widget.TextView hintText
            ) {
        // The superclass is set up before any field, as Java requires.
        super(bindingComponent, root, localFieldCount);
        // Assigned before the annotated fields, from the same object that toolbar receives just
        // below.
        this.toolbarLayout = toolbar;

        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.countrySpinner = countrySpinner;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.labelText = labelText;
        this.hintText = hintText;
    }

}
