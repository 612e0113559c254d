/*
 * A binding with no view fields whose only contract is an abstract setter for a TaskViewModel,
 * kept in the protected mViewModel field.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.TaskViewModel;

public abstract class MemberItemBinding extends ViewDataBinding {

    protected MemberItemBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TaskViewModel viewModel);

    protected TaskViewModel mViewModel;
}
