/*
 * Abstract binding for a row with an image button and two text lines, driven by a
 * BackupPhoneViewModel that the concrete subclass sets. The constructor only stores the three
 * views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageButtonBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * There is no getter here, so only subclasses read this field after setViewModel has stored
     * it.
     */
    protected com.torlelin.model.detail.BackupPhoneViewModel viewModel;

    protected ItemImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton actionButton, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable com.torlelin.model.detail.BackupPhoneViewModel viewModel);
}
