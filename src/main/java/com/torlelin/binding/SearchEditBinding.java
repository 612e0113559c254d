/*
 * Exposes part of a search layout, a container, two panels and three text views, as public final
 * fields, with no view model. The constructor forwards the first three arguments to
 * ViewDataBinding and then stores a subset of the views.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CustomEditText;

/**
 * Declares no view model field or setter. Only the views assigned in the constructor are
 * reachable.
 */
public abstract class SearchEditBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;

    /**
     * customEditText, imageView, searchProgressBar and the first RelativeLayout, topRow, have no
     * field. Views must be passed in the declared order.
     */
    protected SearchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CustomEditText customEditText,
                                ImageView imageView, LinearLayout containerLayout,
                                ContentLoadingProgressBar searchProgressBar, RelativeLayout topRow,
                                RelativeLayout leftRow,
                                RelativeLayout rowLayout, TextView titleText,
                                TextView subtitleText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = containerLayout;
        // Of the three RelativeLayouts, the second, leftRow, becomes firstPanel and the third,
        // rowLayout, becomes secondPanel.
        this.firstPanel = leftRow;
        this.secondPanel = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }
}
