/*
 * A binding with no fields: both TextView arguments reach only the constructor, so callers have
 * only what ViewDataBinding itself exposes, such as getRoot().
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding2 extends ViewDataBinding {

    protected TwoLabelBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount, TextView firstLabel,
                                TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
