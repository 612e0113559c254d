/*
 * Gives access to a single title text and takes a TransferJobViewModel through an abstract setter
 * that subclasses implement.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.TransferJobViewModel;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView titleText;
    protected TransferJobViewModel viewModel;

    /**
     * subtitleText is accepted but not stored, so only titleText is reachable.
     */
    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleText, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(TransferJobViewModel viewModel);
}
