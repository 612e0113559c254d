/*
 * Holds the views of a form layout for the concrete binding that fills them, exposing each under
 * one or two public names. The constructor receives the views in alphabetical order of their
 * layout ids. It stores some of them twice, so two fields can name the same object.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that MakeOfferBinding2 binds, under the names its callers
 * use.
 */
public abstract class RadioFormBinding extends ViewDataBinding {
    /**
     * Same object as toolbar, because both are assigned from the appBar parameter.
     */
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    /**
     * Same Button as btSave; the two names refer to one view.
     */
    @NonNull
    public final android.widget.Button primaryButton;

    @NonNull
    public final android.widget.Button btSave;

    /**
     * Assigned from etNote, so the field name and the id differ.
     */
    @NonNull
    public final android.widget.EditText editText;

    /**
     * Assigned from etQuotePrice and paired with inputLayout, which wraps the same price field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputText;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.RadioButton rbBuyer;

    @NonNull
    public final android.widget.RadioButton rbSeller;

    /**
     * Assigned from rgContact; rbBuyer and rbSeller are passed separately as the group's two
     * buttons.
     */
    @NonNull
    public final android.widget.RadioGroup radioGroup;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    /**
     * A subclass must pass views in this parameter order, which follows the alphabetical order of
     * the ids. Swapping two views of the same type would compile but store them under the wrong
     * names.
     */
    protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btSave,
            android.widget.EditText etNote,
            com.google.android.material.textfield.TextInputEditText etQuotePrice,
            android.widget.LinearLayout llBottomContainer, android.widget.RadioButton rbBuyer,
            android.widget.RadioButton rbSeller, android.widget.RadioGroup rgContact,
            com.google.android.material.textfield.TextInputLayout tilQuotePrice) {
        // Passes the local field count on so the base can size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = appBar;
        this.primaryButton = btSave;
        this.btSave = btSave;
        this.editText = etNote;
        this.inputText = etQuotePrice;
        this.llBottomContainer = llBottomContainer;
        this.rbBuyer = rbBuyer;
        this.rbSeller = rbSeller;
        this.radioGroup = rgContact;
        this.inputLayout = tilQuotePrice;
    }
}
