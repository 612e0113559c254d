/*
 * Abstract binding for an icon-and-label row backed by a DomainFlagItem. The subclass's
 * setViewModel stores the item, and getViewModel returns it, or null, as the annotation allows,
 * until one is stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView labelText;
    protected com.torlelin.model.detail.DomainFlagItem viewModel;

    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable com.torlelin.model.detail.DomainFlagItem viewModel);

    @Nullable
    public com.torlelin.model.detail.DomainFlagItem getViewModel() {
        return viewModel;
    }
}
