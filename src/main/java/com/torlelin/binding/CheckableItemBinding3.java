/*
 * Binds one selectable list row: an icon, a divider, a radio button, a checkable row layout and a
 * label, plus an abstract hook that attaches an EscrowViewModel. The constructor stores the five
 * views; the trailing View argument goes to no field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.EscrowViewModel;
import com.torlelin.view.custom.CheckableRelativeLayout;

public abstract class CheckableItemBinding3 extends ViewDataBinding {

    public final ImageView iconView;
    public final View divider;
    public final RadioButton radioButton;
    public final CheckableRelativeLayout checkableRow;
    public final TextView labelText;

    protected CheckableItemBinding3(Object _bindingComponent, View _root,
                                     int _localFieldCount, ImageView iconView, View divider,
                                     RadioButton radioButton, CheckableRelativeLayout checkableRow,
                                     TextView labelText, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.radioButton = radioButton;
        this.checkableRow = checkableRow;
        this.labelText = labelText;
    }

    /**
     * Abstract, so every concrete binding supplies the code that takes the model and applies it.
     */
    public abstract void setViewModel(EscrowViewModel viewModel);

    /**
     * Starts as null, like any unassigned Java reference field, until a subclass assigns it.
     */
    protected EscrowViewModel mViewModel;
}
