/*
 * Abstract data-binding holder for a dialog with positive, negative and close buttons, a detail
 * layout and a description text. A subclass constructor fills the fields once, and the root layout
 * argument is not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DoubleButtonBinding extends ViewDataBinding {

    public final Button positiveButton;

    public final Button negativeButton;

    public final ImageButton closeButton;

    public final RelativeLayout layout;

    public final TextView tvDescription;
    public final android.widget.RelativeLayout rlDetail;

    protected DoubleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton,
                                  Button negativeButton, ImageButton closeButton, ConstraintLayout root,
                                  RelativeLayout layout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // rlDetail and layout both receive the same RelativeLayout argument, so they always refer
        // to one view.
        this.rlDetail = layout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.closeButton = closeButton;
        this.layout = layout;
        this.tvDescription = textView;
    }
}
