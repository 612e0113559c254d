/*
 * Exposes a layout's button and message text view as public final fields, with no view model.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for UI with button and text view.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {

    public final Button retryButton;
    public final TextView messageText;

    /**
     * firstPartButton is stored as retryButton and textView as messageText.
     */
    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstPartButton, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = firstPartButton;
        this.messageText = textView;
    }
}
