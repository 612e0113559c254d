/*
 * Abstract data-binding base for a form screen tied to a CardPaymentPresenter. It holds three text
 * inputs, a save button, header, content and bottom layouts, a ContentLoadingProgressBar, a scroll
 * view, three input layouts and several text views. The constructor forwards the root to
 * ViewDataBinding and stores each view under the same name as its parameter. The subclass
 * implements setViewModel and can use the protected viewModel field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.CardPaymentPresenter;

public abstract class FormScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button saveButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout bottomLayout;
    public final NestedScrollView scrollView;
    public final TextInputLayout textInput6;
    public final TextView textView13;
    public final TextInputLayout textInput7;
    public final TextView textView14;
    public final TextInputLayout textInput8;
    public final TextView errorText;

    /**
     * Protected so the concrete binding can read it when it binds views; this base class never
     * assigns it, so it stays null unless a subclass sets it.
     */
    protected CardPaymentPresenter viewModel;

    /**
     * footerLayout is the only argument not stored. textView13 comes before the three
     * TextInputLayouts in the parameter list, so argument order differs from field order; callers
     * must pass views in this exact sequence.
     */
    protected FormScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, TextInputEditText nameInput,
            TextInputEditText emailInput, TextInputEditText phoneInput, LinearLayout headerLayout,
            LinearLayout contentLayout, LinearLayout footerLayout, ContentLoadingProgressBar progressBar,
            LinearLayout bottomLayout, NestedScrollView scrollView, TextView textView13,
            TextInputLayout textInput6, TextInputLayout textInput7, TextInputLayout textInput8,
            TextView textView14, TextView errorText) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.textInput6 = textInput6;
        this.textView13 = textView13;
        this.textInput7 = textInput7;
        this.textView14 = textView14;
        this.textInput8 = textInput8;
        this.errorText = errorText;
    }

    public abstract void setViewModel(CardPaymentPresenter viewModel);

}
