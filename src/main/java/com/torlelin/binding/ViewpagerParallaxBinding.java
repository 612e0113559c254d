/*
 * Holds the three views of the parallax pager layout for a subclass that maps them from the
 * inflated layout.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The parallax pager: a wide background image in a horizontal scroll view behind a ViewPager.
 */
public abstract class ViewpagerParallaxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.HorizontalScrollView parallax;

    @NonNull
    public final android.widget.ImageView background;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * Each view is stored as given; the fields are marked non-null, so the subclass must supply
     * all three.
     */
    protected ViewpagerParallaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.HorizontalScrollView parallax, android.widget.ImageView background, androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parallax = parallax;
        this.background = background;
        this.viewpager = viewpager;
    }
}
