/*
 * Abstract data-binding base for a screen with a toolbar, an action button, a coordinator layout
 * and two linear layouts, stored after ViewDataBinding takes the root.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SimpleScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final CoordinatorLayout drawerLayout;
    public final android.widget.LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    /**
     * headerLayout and titleText are not stored; the field named contentLayout holds the
     * bottomLayout argument, and footerLayout keeps its own argument.
     */
    protected SimpleScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, CoordinatorLayout drawerLayout,
            LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout bottomLayout,
            TextView titleText) {

        super(localBinder, root, localFieldCount);
        this.contentLayout = bottomLayout;
        this.toolbar = toolbar;
        this.actionButton = saveButton;
        this.drawerLayout = drawerLayout;
        this.footerLayout = footerLayout;
    }

}
