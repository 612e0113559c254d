/*
 * Abstract data-binding base for a layout of one image button and a label, with setModel for
 * attaching a DomainTransferViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.DomainTransferViewModel;

public abstract class ImageButtonBinding2 extends ViewDataBinding {

    // variables
    protected DomainTransferViewModel model;

    // views
    public final ImageButton iconButton;
    public final TextView labelText;

    protected ImageButtonBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton iconButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.iconButton = iconButton;
        // labelText is the view the subclass passes as titleText.
        this.labelText = titleText;
    }

    public abstract void setModel(DomainTransferViewModel model);
}
