/*
 * Abstract data-binding base with no view fields that forwards the root to ViewDataBinding and
 * declares a DomainTitleViewModel setter plus a protected field for it.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainTitleViewModel;

public abstract class EmptyBinding extends ViewDataBinding {

    protected EmptyBinding(Object localBinder, View root, int localFieldCount
        ) {

        super(localBinder, root, localFieldCount);
    }

    public abstract void setViewModel(DomainTitleViewModel viewModel);

    protected DomainTitleViewModel selectedItem;

}
