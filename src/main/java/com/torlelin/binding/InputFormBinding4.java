/*
 * Abstract data-binding base for a short input form with a toolbar, a SmartButton, two text inputs
 * and three TextInputLayouts. The constructor forwards the root to ViewDataBinding and assigns a
 * subset of the arguments to public final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class InputFormBinding4 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final SmartButton submitButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputLayout tilFreeField;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilName;
    /**
     * Same object as toolbar.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * textInputEditText, layoutFooter, scrollView and titleText are not stored. The three layouts
     * map in order: firstLayout to tilFreeField, secondLayout to tilLastName and textInputLayout
     * to tilName.
     */
    protected InputFormBinding4(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, SmartButton submitButton, TextInputEditText textInputEditText,
            TextInputEditText firstInput, TextInputEditText secondInput,
            LinearLayout layoutFooter, NestedScrollView scrollView, TextInputLayout firstLayout,
            TextInputLayout secondLayout, TextInputLayout textInputLayout, TextView titleText) {

        super(localBinder, root, localFieldCount);
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.tilFreeField = firstLayout;
        this.tilLastName = secondLayout;
        this.tilName = textInputLayout;
    }

}
