/*
 * Abstract binding with no view fields. Its concrete subclass receives a StatusItemViewModel
 * through setViewModel and keeps it in the protected viewModel field.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewModelBinding extends ViewDataBinding {

    protected com.torlelin.ui.billing.StatusItemViewModel viewModel;

    protected ItemViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.torlelin.ui.billing.StatusItemViewModel viewModel);
}
