/*
 * Gives typed access to an icon and its row, with a SocialLinkViewModel set through an abstract
 * setter that subclasses implement.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.SocialLinkViewModel;

public abstract class ImageRowBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout row;
    protected SocialLinkViewModel viewModel;

    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        // row receives the argument named container.
        this.row = container;
    }

    public abstract void setViewModel(SocialLinkViewModel viewModel);
}
