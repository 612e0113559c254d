package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The pending-domains badge that the domain lists include (view_bottom_pending_domains).
 */
public abstract class ImageTextSimpleBinding extends ViewDataBinding {
    protected ImageTextSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
