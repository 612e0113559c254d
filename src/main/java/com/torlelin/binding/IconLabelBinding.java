/*
 * A binding for a layout with one ImageView and one TextView; after forwarding root and count to
 * ViewDataBinding, the constructor stores them as iconView and labelText.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelText;

    protected IconLabelBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView iconView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }
}
