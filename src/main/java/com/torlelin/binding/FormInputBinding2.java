/*
 * Holds the views of a form screen for a concrete data-binding subclass that passes them in once:
 * a toolbar, a next button, text inputs, their input layouts, a switch and a status text. Fields
 * are filled by constructor position, and several field names differ from the parameter they
 * receive. A change to the argument order therefore moves views between fields without any compile
 * error.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FormInputBinding2 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final com.torlelin.view.custom.SmartButton btNext;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText etPassword;
    public final TextInputEditText etPhone;
    public final LinearLayout llBottom;
    public final NestedScrollView scrollViewRegister;
    public final SwitchCompat switchTerms;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextView statusText;
    public final com.google.android.material.textfield.TextInputEditText etCountry;

    protected FormInputBinding2(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, com.torlelin.view.custom.SmartButton actionButton, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, LinearLayout optionsLayout, NestedScrollView scrollContainer, SwitchCompat enabledSwitch, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        // etCountry receives the same view as nameInput, so both fields are one TextInputEditText,
        // and text set through either shows in both.
        this.etCountry = nameInput;

        this.toolbar = toolbar;
        this.btNext = actionButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        // etPassword holds the view passed as phoneInput, and etPhone holds the one passed as
        // addressInput. Callers must pass views in this positional order.
        this.etPassword = phoneInput;
        this.etPhone = addressInput;
        this.llBottom = optionsLayout;
        this.scrollViewRegister = scrollContainer;
        // switchTerms is the view passed as enabledSwitch.
        this.switchTerms = enabledSwitch;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.statusText = statusText;
    }
}
