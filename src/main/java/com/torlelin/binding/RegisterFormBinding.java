/*
 * Holds the views of a contact form for the concrete binding that fills them. Several views are
 * exposed under two names. The constructor stores each argument it receives, taken in alphabetical
 * order of the layout ids, and passes only the component, root and local field count to
 * ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ContactSettingsBinding binds, under the names its
 * callers use.
 */
public abstract class RegisterFormBinding extends ViewDataBinding {
    /**
     * appBar and toolbar are one object, both assigned from the appBar parameter.
     */
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    /**
     * Alias of btSave.
     */
    @NonNull
    public final android.widget.Button primaryButton;

    @NonNull
    public final android.widget.Button btSave;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Assigned from etEmail, as secondInput is from etName and thirdInput from etPhone. The order
     * follows the ids' alphabetical order, not the form's layout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText thirdInput;

    /**
     * Assigned from ivUnsubscribe.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Assigned from llBottomContainer, not llMainContainer, so formLayout and llBottomContainer
     * are the same view.
     */
    @NonNull
    public final android.widget.LinearLayout formLayout;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    /**
     * Assigned from rlUnsubscribe.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Assigned from spinnerTimezone, as switchView is from switchUnsubscribe.
     */
    @NonNull
    public final com.torlelin.view.custom.CustomSpinner spinner;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;

    /**
     * Each text field's wrapper keeps its id name, while the inner inputs are renamed by position.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEmail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPhone;

    @NonNull
    public final android.widget.TextView tvUnsubscribeDescription;

    /**
     * Seventeen views in alphabetical order of their ids. A subclass must cast its slots in this
     * order, because two same-typed views passed in swapped order would compile and silently trade
     * names.
     */
    protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btSave,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            com.google.android.material.textfield.TextInputEditText etEmail,
            com.google.android.material.textfield.TextInputEditText etName,
            com.google.android.material.textfield.TextInputEditText etPhone,
            android.widget.ImageView ivUnsubscribe, android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer,
            android.widget.RelativeLayout rlUnsubscribe,
            androidx.core.widget.NestedScrollView scrollView,
            com.torlelin.view.custom.CustomSpinner spinnerTimezone,
            androidx.appcompat.widget.SwitchCompat switchUnsubscribe,
            com.google.android.material.textfield.TextInputLayout tilEmail,
            com.google.android.material.textfield.TextInputLayout tilName,
            com.google.android.material.textfield.TextInputLayout tilPhone,
            android.widget.TextView tvUnsubscribeDescription) {
        // The local field count sets how many observables the base can track for a subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = appBar;
        this.primaryButton = btSave;
        this.btSave = btSave;
        this.coordinatorLayout = coordinatorLayout;
        this.firstInput = etEmail;
        this.secondInput = etName;
        this.thirdInput = etPhone;
        this.imageView = ivUnsubscribe;
        // Repeats the parameter assigned on the next line, so this is the second name for the
        // bottom container.
        this.formLayout = llBottomContainer;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.relativeLayout = rlUnsubscribe;
        this.scrollView = scrollView;
        this.spinner = spinnerTimezone;
        this.switchView = switchUnsubscribe;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilPhone = tilPhone;
        this.tvUnsubscribeDescription = tvUnsubscribeDescription;
    }
}
