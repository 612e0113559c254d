/*
 * A binding for a row with a RelativeLayout, a SwitchCompat and a label. The constructor stores
 * rootLayout as row, toggleSwitch as switchCategory and labelText as title.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding extends ViewDataBinding {

    public final RelativeLayout row;
    public final SwitchCompat switchCategory;
    public final TextView title;

    protected ToggleRowBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, RelativeLayout rootLayout,
                                SwitchCompat toggleSwitch, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.row = rootLayout;
        this.switchCategory = toggleSwitch;
        this.title = labelText;
    }
}
