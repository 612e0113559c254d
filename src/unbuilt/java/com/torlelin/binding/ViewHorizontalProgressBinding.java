package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The horizontal progress bar that screens include (view_horizontal_progress).
 */
public abstract class ViewHorizontalProgressBinding extends ViewDataBinding {
    protected ViewHorizontalProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
