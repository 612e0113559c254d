/*
 * Exposes the views of a password generation screen: a toolbar, two buttons, an input field, a
 * generated password layout, a scroll view and a title. The constructor forwards root and count to
 * ViewDataBinding and copies the views under new names. inputLayout and generatedPasswordLayout
 * are set to one object. The ImageView and the plain LinearLayout argument are not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torlelin.view.custom.GeneratedPasswordTextLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class PasswordGeneratorBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button generateButton;
    public final Button submitButton;
    public final RelativeLayout passwordContainer;
    public final TextInputEditText etPassword;
    public final GeneratedPasswordTextLayout inputLayout;
    public final NestedScrollView scrollView;
    public final GeneratedPasswordTextLayout generatedPasswordLayout;
    public final TextView tvTitle;
    public final android.widget.LinearLayout llBottomContainer;

    protected PasswordGeneratorBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, UniToolbarView toolbar, Button primaryButton, Button secondaryButton,
                                        RelativeLayout passwordContainer, TextInputEditText passwordInput, ImageView imageView,
                                        LinearLayout buttonContainer, LinearLayout linearLayout, NestedScrollView scrollView,
                                        GeneratedPasswordTextLayout generatedPasswordLayout, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomContainer = buttonContainer;
        this.toolbar = toolbar;
        // The buttons are swapped against argument order: secondaryButton becomes generateButton
        // and primaryButton becomes submitButton. Both are Buttons, so a reordered call still
        // compiles.
        this.generateButton = secondaryButton;
        this.submitButton = primaryButton;
        this.passwordContainer = passwordContainer;
        this.etPassword = passwordInput;
        // inputLayout and generatedPasswordLayout hold the same GeneratedPasswordTextLayout
        // instance.
        this.inputLayout = generatedPasswordLayout;
        this.scrollView = scrollView;
        this.generatedPasswordLayout = generatedPasswordLayout;
        // tvTitle takes the hintText argument.
        this.tvTitle = hintText;
    }
}
