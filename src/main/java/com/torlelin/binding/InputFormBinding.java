/*
 * Gives typed access to the views of a form with a toolbar, three buttons, a text input and its
 * layout, a progress bar and a title. A subclass supplies the views through the protected
 * constructor, and several fields take arguments of a different name.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class InputFormBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button btDone;
    public final TextInputEditText etNote;
    public final LinearLayout llChoices;
    public final ContentLoadingProgressBar progressBar;
    public final android.widget.LinearLayout llBottom;
    /**
     * Despite its name, this field is a TextView and holds the inputLabelText argument.
     */
    public final android.widget.TextView scrollView;
    public final com.google.android.material.textfield.TextInputLayout tilNote;
    public final TextView tvTitle;

    /**
     * The hint argument is accepted but stored in no field.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, Button primaryButton, Button secondaryButton, Button thirdButton,
                               TextInputEditText inputField, LinearLayout contentPanel, LinearLayout linearLayout,
                               ContentLoadingProgressBar progressBar, TextView inputLabelText, TextInputLayout inputLayout,
                               TextView hint, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // llBottom takes contentPanel while llChoices below takes linearLayout; the two
        // LinearLayout arguments are easy to swap by position.
        this.llBottom = contentPanel;
        this.scrollView = inputLabelText;
        this.tilNote = inputLayout;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // btDone is the thirdButton argument, next to primaryButton and secondaryButton.
        this.btDone = thirdButton;
        this.etNote = inputField;
        this.llChoices = linearLayout;
        this.progressBar = progressBar;
        this.tvTitle = titleText;
    }
}
