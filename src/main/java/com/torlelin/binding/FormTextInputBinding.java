/*
 * Abstract holder for a password form's views and its presenter variable: the constructor, called
 * by a subclass with the mapped views, stores each one, several under a second name, and
 * setViewModel is left to the subclass, which keeps the presenter in viewModel. The email, name
 * and phone fields are aliases of the password fields, so code using either name touches the same
 * view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ChangePasswordBinding2 binds, under the names its
 * callers use.
 */
public abstract class FormTextInputBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    /**
     * Same view as appBar, kept under a second name.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final android.widget.Button saveButton;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCurrentPassword;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etNewPassword;

    /**
     * emailInput and emailLayout are the new-password field and its layout; nameInput and
     * nameLayout are the current-password pair.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;

    /**
     * phoneInput and phoneLayout are the retype-password pair, and the only fields that hold those
     * two views.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    /**
     * Written through the subclass's setViewModel; null until set.
     */
    @Nullable
    protected com.torlelin.presenter.ChangePasswordPresenter viewModel;

    /**
     * Parameters are positional; tilNewPassword and tilCurrentPassword are kept only as
     * emailLayout and nameLayout.
     */
    protected FormTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button saveButton,
            androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
            com.google.android.material.textfield.TextInputEditText etCurrentPassword,
            com.google.android.material.textfield.TextInputEditText etNewPassword,
            com.google.android.material.textfield.TextInputEditText etRetypePassword,
            android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer,
            com.google.android.material.textfield.TextInputLayout tilCurrentPassword,
            com.google.android.material.textfield.TextInputLayout tilNewPassword,
            com.google.android.material.textfield.TextInputLayout tilRetypePassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = appBar;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.emailInput = etNewPassword;
        this.emailLayout = tilNewPassword;
        this.nameInput = etCurrentPassword;
        this.nameLayout = tilCurrentPassword;
        this.phoneInput = etRetypePassword;
        this.phoneLayout = tilRetypePassword;
        this.llMainContainer = llMainContainer;
        this.llBottomContainer = llBottomContainer;
    }

    /**
     * The subclass decides how the presenter is stored and bound; the annotation allows passing
     * null.
     */
    public abstract void setViewModel(@Nullable com.torlelin.presenter.ChangePasswordPresenter ViewModel);
}
