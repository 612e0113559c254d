/*
 * Abstract data-binding base for a screen with a toolbar, a positive and a negative button, a
 * coordinator layout and a subtitle. Each is stored in a public final field once ViewDataBinding
 * has taken the root and binding bookkeeping.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button positiveButton;
    public final Button negativeButton;
    public final CoordinatorLayout drawerLayout;
    public final TextView subtitleText;

    /**
     * headerLayout, linearLayout and titleText are accepted but not kept in any field.
     */
    protected DualButtonBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button positiveButton, Button negativeButton,
            CoordinatorLayout drawerLayout, LinearLayout headerLayout,
            LinearLayout linearLayout, TextView subtitleText, TextView titleText) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.drawerLayout = drawerLayout;
        this.subtitleText = subtitleText;
    }

}
