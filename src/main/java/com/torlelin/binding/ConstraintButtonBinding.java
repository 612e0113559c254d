/*
 * Abstract data-binding holder for a constraint layout with one image button. Both the root and
 * constraint fields are set from the same layout argument, so either name reaches one view.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintButtonBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ImageButton actionButton;
    public final ConstraintLayout constraint;

    protected ConstraintButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
                                      ImageButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = root;
        this.root = root;
        this.actionButton = actionButton;
    }
}
