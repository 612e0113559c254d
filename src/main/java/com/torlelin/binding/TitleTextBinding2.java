/*
 * Abstract data-binding base exposing one TextView, titleText, which a concrete subclass passes in
 * once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    // views
    public final TextView titleText;

    protected TitleTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
    }
}
