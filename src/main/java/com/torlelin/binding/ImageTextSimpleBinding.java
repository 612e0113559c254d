/*
 * Holds the progress icon and the count text of the pending-domains badge so callers can reach
 * them directly. Subclasses supply both views, and this class binds no data.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The pending-domains badge that the domain lists include (view_bottom_pending_domains).
 */
public abstract class ImageTextSimpleBinding extends ViewDataBinding {
    public final android.widget.ImageView iconProgress;
    public final android.widget.TextView tvCount;

    protected ImageTextSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconProgress, android.widget.TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconProgress = iconProgress;
        this.tvCount = tvCount;
    }
}
