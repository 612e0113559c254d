/*
 * Holds the views of a form screen for a concrete data-binding subclass that passes them once. The
 * screen has a toolbar, a submit button, a header, a search input, three icons, a content frame
 * and three spinners. No model variable is declared, so callers fill the spinners and read the
 * input through these public final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public abstract class SpinnerFormBinding5 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final Button submitButton;
    public final RelativeLayout headerLayout;
    public final TextInputEditText searchInput;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView closeIcon;
    public final FrameLayout contentFrame;
    public final AppCompatSpinner countrySpinner;
    public final AppCompatSpinner stateSpinner;
    public final AppCompatSpinner typeSpinner;

    /**
     * The constructor takes twenty-one views by position, and the subclass must pass them in
     * exactly this order. Neighbouring parameters share types, so a swap compiles without error.
     */
    protected SpinnerFormBinding5(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button submitButton, RelativeLayout headerLayout, TextInputEditText searchInput, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, LinearLayout bottomLayout, LinearLayout topLayout, FrameLayout contentFrame, RelativeLayout firstRadioButton, RelativeLayout secondRadioButton, RelativeLayout placeholderLayout, NestedScrollView scrollContainer, AppCompatSpinner countrySpinner, AppCompatSpinner stateSpinner, AppCompatSpinner typeSpinner, TextInputLayout searchLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.contentFrame = contentFrame;
        // The three spinners are stored in the order country, state, type, matching their
        // parameters.
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.typeSpinner = typeSpinner;
    }
}
