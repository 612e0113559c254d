/*
 * Abstract data-binding base for a tabbed screen inside a coordinator layout. Of the many views
 * handed to the constructor, only the CoordinatorLayout is kept in a field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class CoordinatorTabsBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    /**
     * The toolbar, tabs, ViewPager and the other views reach this constructor, but no field of
     * this class gives access to them.
     */
    protected CoordinatorTabsBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, View view8, Button saveButton,
            CoordinatorLayout coordinator, ImageView iconImage,
            ImageView arrowImage, LinearLayout cardLayout,
            LinearLayout headerLayout, FrameLayout contentLayout,
            TabLayout tabs, View view9, ViewPager viewPager) {

        super(localBinder, root, localFieldCount);
        this.coordinator = coordinator;

    }

}
