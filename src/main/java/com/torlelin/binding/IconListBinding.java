/*
 * Abstract base binding for a list of icon rows. Four image views, five relative layouts and four
 * text views are handed in by a subclass and kept in public final fields, each under the same name
 * as its parameter, so callers use them directly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final RelativeLayout rlFirst;
    @NonNull
    public final RelativeLayout rlSecond;
    @NonNull
    public final RelativeLayout rlThird;
    @NonNull
    public final RelativeLayout rlFourth;
    @NonNull
    public final RelativeLayout rlFifth;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;

    /**
     * Subclasses pass the views in parameter order. Because all thirteen share only three types, a
     * swapped argument of the same type still compiles and binds the wrong view to a field.
     */
    protected IconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth,
        RelativeLayout rlFirst, RelativeLayout rlSecond, RelativeLayout rlThird,
        RelativeLayout rlFourth, RelativeLayout rlFifth, TextView tvFirst, TextView tvSecond,
        TextView tvThird, TextView tvFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.rlFourth = rlFourth;
        this.rlFifth = rlFifth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
}
