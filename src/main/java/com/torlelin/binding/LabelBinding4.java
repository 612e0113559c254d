package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for UI with a single label.
 */
public abstract class LabelBinding4 extends ViewDataBinding {

    public final TextView tvBadge;

    /**
     * There is no view model; the only exposed view is the label, kept as tvBadge.
     */
    protected LabelBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBadge = textView;
    }
}
