/*
 * Abstract binding for a single-text row whose model is a DomainCartViewModel. The constructor
 * keeps the TextView, and the subclass's setViewModel supplies the model that getViewModel
 * returns.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding2 extends ViewDataBinding {

    public final TextView titleText;
    protected com.torlelin.email.plan.ui.DomainCartViewModel viewModel;

    protected ItemTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable com.torlelin.email.plan.ui.DomainCartViewModel viewModel);
    public com.torlelin.email.plan.ui.DomainCartViewModel getViewModel() {
        return viewModel;
    }
}
