/*
 * Abstract binding with no view fields; it only declares a MoreLinkItem model, which the concrete
 * subclass stores in setViewModel and binds.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    protected com.torlelin.transfer.actions.MoreLinkItem viewModel;

    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.torlelin.transfer.actions.MoreLinkItem viewModel);
}
