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
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final android.widget.Button btSave;

    @NonNull
    public final android.widget.EditText etNote;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;

    @NonNull
    public final android.widget.LinearLayout inputLayout;

    @NonNull
    public final android.widget.RadioButton rbBuyer;

    @NonNull
    public final android.widget.RadioButton primaryButton;

    @NonNull
    public final android.widget.RadioGroup rgContact;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout radioGroup;

    protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btSave,
            android.widget.EditText etNote,
            com.google.android.material.textfield.TextInputEditText etQuotePrice,
            android.widget.LinearLayout llBottomContainer, android.widget.RadioButton rbBuyer,
            android.widget.RadioButton rbSeller, android.widget.RadioGroup rgContact,
            com.google.android.material.textfield.TextInputLayout tilQuotePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btSave = btSave;
        this.etNote = etNote;
        this.editText = etQuotePrice;
        this.inputLayout = llBottomContainer;
        this.rbBuyer = rbBuyer;
        this.primaryButton = rbSeller;
        this.rgContact = rgContact;
        this.radioGroup = tilQuotePrice;
    }
}
