/*
 * Wraps a layout whose one exposed view is a LinearLayout container, with a slot for an
 * InvoiceItemViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.ui.billing.InvoiceItemViewModel;

/**
 * Layout binding for container UI.
 */
public abstract class ContainerBinding3 extends ViewDataBinding {

    protected InvoiceItemViewModel viewModel;
    public final LinearLayout container;

    protected ContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Abstract: the subclass defines how the InvoiceItemViewModel is applied. The protected
     * viewModel field is visible to that subclass.
     */
    public abstract void setViewModel(InvoiceItemViewModel viewModel);
}
