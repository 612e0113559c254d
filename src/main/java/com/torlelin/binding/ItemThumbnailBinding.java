/*
 * Abstract base for a thumbnail row binding that declares no fields or model; its constructor only
 * forwards the component, root view and field count to ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemThumbnailBinding extends ViewDataBinding {

    protected ItemThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView thumbnailImage, TextView thumbnailLabel) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
