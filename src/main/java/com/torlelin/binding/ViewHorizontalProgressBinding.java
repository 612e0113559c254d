package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The horizontal progress bar that screens include (view_horizontal_progress).
 */
public abstract class ViewHorizontalProgressBinding extends ViewDataBinding {
    /** The frame (id pbLoading) that screens show while they load. */
    @Nullable
    public final FrameLayout loadingFrame;

    protected ViewHorizontalProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout loadingFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingFrame = loadingFrame;
    }
}
