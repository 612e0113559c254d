/*
 * Gives typed access to a form layout's toolbar, button, coordinator, two text inputs, container,
 * scroll view and one input layout, along with an EmailValidationPresenter slot. The constructor
 * forwards the first three arguments to ViewDataBinding and then stores the views, several under
 * names unlike their argument names. Nothing here reads viewModel; a concrete subclass implements
 * setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.EmailValidationPresenter;

/**
 * Layout binding for toolbar UI with two inputs.
 */
public abstract class FormToolbarBinding extends ViewDataBinding {

    protected EmailValidationPresenter viewModel;
    public final UniToolbarView toolbar;
    public final Button transferButton;
    public final CoordinatorLayout bottomLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText domainNameText;
    public final LinearLayout container;
    public final NestedScrollView scrollView;
    public final TextInputEditText recipientEmail;
    public final TextInputLayout emailInputLayout;

    /**
     * imageView, linearLayout, firstInputLayout and textView have no field. The first LinearLayout
     * argument is skipped and container is taken from the second.
     */
    protected FormToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, UniToolbarView toolbar,
                                 Button saveButton, CoordinatorLayout coordinator,
                                 TextInputEditText firstInput, TextInputEditText secondInput,
                                 ImageView imageView, LinearLayout linearLayout,
                                 LinearLayout container, NestedScrollView scrollView,
                                 TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recipientEmail = firstInput;
        this.toolbar = toolbar;
        // saveButton is exposed as transferButton and the CoordinatorLayout as bottomLayout.
        this.transferButton = saveButton;
        this.bottomLayout = coordinator;
        this.firstInput = firstInput;
        // The second edit text, secondInput, is exposed as domainNameText.
        this.domainNameText = secondInput;
        this.container = container;
        this.scrollView = scrollView;
        // Of the two TextInputLayout arguments only the second is kept, as emailInputLayout.
        this.emailInputLayout = secondInputLayout;
    }

    /**
     * Abstract: the subclass decides how the EmailValidationPresenter is applied to the form.
     */
    public abstract void setViewModel(EmailValidationPresenter viewModel);
}
