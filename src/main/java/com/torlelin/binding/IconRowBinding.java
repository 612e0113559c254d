/*
 * Holds the two views of the triangles bar, a template ImageView and a LinearLayout, for callers
 * to reach directly. Subclasses pass both views in, and nothing here binds data.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The bar of triangles (triangles_bar): a template triangle and the row it is copied into.
 */
public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTriangleTemplate;

    @NonNull
    public final android.widget.LinearLayout llTriangles;

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTriangleTemplate, android.widget.LinearLayout llTriangles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTriangleTemplate = ivTriangleTemplate;
        this.llTriangles = llTriangles;
    }
}
