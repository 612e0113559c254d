/*
 * Keeps one TextView, passed in as titleText, in the public field textView after ViewDataBinding
 * takes the root, as an abstract data-binding base.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public final TextView textView;

    protected SingleTextBinding4(Object localBinder, View root, int localFieldCount,
            TextView titleText) {
        super(localBinder, root, localFieldCount);
        this.textView = titleText;
    }

}
