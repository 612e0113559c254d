/*
 * Exposes a row's input field, switch and hint text as public final fields, with a
 * ValidateDomainResultItem slot that a subclass fills through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.f.q1.market.ValidateDomainResultItem;

/**
 * Layout binding for UI with switch and input field.
 */
public abstract class SwitchInputBinding extends ViewDataBinding {

    protected ValidateDomainResultItem viewModel;
    public final TextInputEditText inputField;
    public final SwitchCompat toggle;
    public final TextView hintText;

    /**
     * Arguments must follow the declared order. The TextInputLayout and the first TextView are
     * accepted without a field.
     */
    protected SwitchInputBinding(Object _bindingComponent,
                                 View _root, int _localFieldCount,
                                 TextInputEditText inputField, SwitchCompat toggle,
                                 TextInputLayout inputLayout,
                                 TextView textView, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.toggle = toggle;
        // hintText is taken from the second TextView argument, secondText.
        this.hintText = secondText;
    }

    /**
     * Abstract: the subclass decides how the ValidateDomainResultItem drives the input, switch and
     * hint.
     */
    public abstract void setViewModel(ValidateDomainResultItem viewModel);
}
