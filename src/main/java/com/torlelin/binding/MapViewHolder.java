package com.torlelin.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.AddressViewModel;

/**
 * The address item included in the market order review: the address, bound to an
 * AddressViewModel, and the button that edits it.
 */
public abstract class MapViewHolder extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @Nullable
    protected AddressViewModel mItem;

    protected MapViewHolder(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setItem(@Nullable AddressViewModel item);

    @Nullable
    public AddressViewModel getItem() {
        return mItem;
    }
}
