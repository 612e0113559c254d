package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a toolbar, a row layout and a switch. All three are final and fixed at construction.
 */
public abstract class SwitchScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final RelativeLayout relativeLayout6;
    public final SwitchCompat switchButton;

    /**
     * textView5 and textView4 are not exposed as fields; reach them through the root view.
     */
    protected SwitchScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, RelativeLayout relativeLayout6, SwitchCompat switchButton,
            TextView textView5, TextView textView4) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.relativeLayout6 = relativeLayout6;
        this.switchButton = switchButton;
    }

}
