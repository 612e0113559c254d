package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that PriceTextBinding binds, under the names its callers
 * use.
 */
public abstract class ItemStateBinding extends ViewDataBinding {
    @Nullable
    protected com.torlelin.model.detail.AccountTransferJobViewModel itemState;

    protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemState(@Nullable com.torlelin.model.detail.AccountTransferJobViewModel ItemState);
}
