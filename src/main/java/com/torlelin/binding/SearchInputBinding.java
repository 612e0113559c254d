/*
 * Abstract binding base for a price-quote form: a toolbar, a note field, and the quote price field
 * with its enclosing TextInputLayout, each set once in the constructor. It binds no data itself.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that QuotePriceBinding binds, under the names its callers
 * use.
 */
public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final android.widget.EditText etNote;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etQuotePrice;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilQuotePrice;

    /**
     * The price edit text and its TextInputLayout are separate arguments, so a subclass must pass
     * the inner field and the outer layout each to its own parameter.
     */
    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.EditText etNote,
            com.google.android.material.textfield.TextInputEditText etQuotePrice,
            com.google.android.material.textfield.TextInputLayout tilQuotePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.etNote = etNote;
        this.etQuotePrice = etQuotePrice;
        this.tilQuotePrice = tilQuotePrice;
    }
}
