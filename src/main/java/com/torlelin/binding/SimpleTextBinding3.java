/*
 * Exposes a layout's single text view as a public final field, with a PortfolioViewModel slot.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.PortfolioViewModel;

/**
 * Layout binding for UI with simple text.
 */
public abstract class SimpleTextBinding3 extends ViewDataBinding {

    /**
     * No setter or getter is declared here, so this field is reachable only from subclasses and
     * the package.
     */
    protected PortfolioViewModel viewModel;
    public final TextView titleText;

    protected SimpleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
    }
}
