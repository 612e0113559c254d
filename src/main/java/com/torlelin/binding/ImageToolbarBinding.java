/*
 * Abstract data-binding base exposing a toolbar and an image view for a layout that a concrete
 * subclass inflates.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ImageToolbarBinding extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final ImageView imageView;

    protected ImageToolbarBinding(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        // appBar and toolbar are assigned the same UniToolbarView, so both names reach one view.
        this.appBar = toolbar;

        this.toolbar = toolbar;
        this.imageView = imageView;
    }
}
