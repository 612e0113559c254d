/*
 * Holds the root constraint layout, a bottom navigation view and a LockedViewPager of a paged
 * screen. A concrete data-binding subclass hands them in once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlelin.view.custom.LockedViewPager;

public abstract class PagerNavBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final BottomNavigationView navigationView;
    public final LockedViewPager pager;
    public final BottomNavigationView navigation;

    protected PagerNavBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView banner, BottomNavigationView navigationView, LockedViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        // navigation and navigationView are set to the same BottomNavigationView, so either field
        // reaches one view.
        this.navigation = navigationView;

        this.rootLayout = rootLayout;
        this.navigationView = navigationView;
        this.pager = pager;
    }
}
