package com.torlelin.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The bottom prompt included in the selling screen: a single button that registers a domain or
 * adds domains to the market.
 */
public abstract class SettingsViewModel extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    protected SettingsViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }
}
