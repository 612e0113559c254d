/*
 * Abstract base binding for a footer layout with two buttons and a message text. They are kept in
 * public final fields so callers reach them without looking the views up.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button btFirst;
    @NonNull
    public final Button btSecond;
    @NonNull
    public final TextView tvMessage;

    protected FooterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btFirst, Button btSecond, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFirst = btFirst;
        this.btSecond = btSecond;
        this.tvMessage = tvMessage;
    }
}
