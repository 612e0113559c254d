package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The buyer header that the conversation screens include (view_sse_buyer_header).
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
