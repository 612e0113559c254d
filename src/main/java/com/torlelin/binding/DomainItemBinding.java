/*
 * A binding with no view fields that carries an EmailAccountItemViewModel: subclasses implement
 * setViewModel, and getViewModel reads the protected field back.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.EmailAccountItemViewModel;

public abstract class DomainItemBinding extends ViewDataBinding {

    protected DomainItemBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(EmailAccountItemViewModel viewModel);

    protected EmailAccountItemViewModel mViewModel;

    /**
     * Returns mViewModel as it stands, which is null until a subclass assigns a model.
     */
    public EmailAccountItemViewModel getViewModel() {
        return mViewModel;
    }
}
