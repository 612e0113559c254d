/*
 * Abstract data-binding base for a screen with a toolbar, a RelativeLayout container and one
 * switch, stored in public final fields after ViewDataBinding takes the root.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SwitchScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final RelativeLayout container;
    public final SwitchCompat switchToggle;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * textView5 and textView4 are not stored; the toolbar argument fills both toolbar and
     * toolbarLayout.
     */
    protected SwitchScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, RelativeLayout relativeLayout6, SwitchCompat switchButton,
            TextView textView5, TextView textView4) {

        super(localBinder, root, localFieldCount);
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.container = relativeLayout6;
        this.switchToggle = switchButton;
    }

}
