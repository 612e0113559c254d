/*
 * Holds the views of a long form for a concrete data-binding subclass that passes them in once.
 * The form has a toolbar, a submit button, nine text inputs, two icons, a type spinner and input
 * layouts, all inside a scroll view. Fields are filled by position, and most stored names differ
 * from the parameter names. Many neighbouring parameters share the TextInputEditText or
 * TextInputLayout type, so a swapped argument still compiles and silently lands in the wrong
 * field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class LongFormBinding extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final Button submitButton;
    public final TextInputEditText etContact;
    public final TextInputEditText etEmailSignature;
    public final TextInputEditText etFirstName;
    public final TextInputEditText etJobTitle;
    public final TextInputEditText etLastName;
    public final TextInputEditText etName;
    public final TextInputEditText etPhone;
    public final TextInputEditText etPhonePrivate;
    public final TextInputEditText etSkype;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout llBottomContainer;
    public final NestedScrollView scrollView;
    public final AppCompatSpinner spinner;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;

    protected LongFormBinding(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button submitButton, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText zipInput, TextInputEditText countryInput, TextInputEditText stateInput, TextInputEditText notesInput, ImageView leftIcon, ImageView rightIcon, LinearLayout bottomLayout, RelativeLayout topLayout, NestedScrollView scrollContainer, AppCompatSpinner typeSpinner, TextInputLayout nameLayout, TextInputLayout cityLayout, TextInputLayout zipLayout, TextInputLayout countryLayout, TextInputLayout stateLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout notesLayout, TextView infoText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.submitButton = submitButton;
        // The first five edit fields map by position: etContact from nameInput, etEmailSignature
        // from emailInput, etFirstName from phoneInput, etJobTitle from addressInput and
        // etLastName from cityInput.
        this.etContact = nameInput;
        this.etEmailSignature = emailInput;
        this.etFirstName = phoneInput;
        this.etJobTitle = addressInput;
        this.etLastName = cityInput;
        // The remaining four map as etName from zipInput, etPhone from countryInput,
        // etPhonePrivate from stateInput and etSkype from notesInput.
        this.etName = zipInput;
        this.etPhone = countryInput;
        this.etPhonePrivate = stateInput;
        this.etSkype = notesInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // llBottomContainer is the bottomLayout argument, scrollView is the scrollContainer
        // argument and spinner is the typeSpinner argument.
        this.llBottomContainer = bottomLayout;
        this.scrollView = scrollContainer;
        this.spinner = typeSpinner;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }
}
