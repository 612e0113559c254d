/*
 * Holds the views of a scrolling screen with a toolbar, an action button and a bottom container as
 * public final fields, as an abstract data-binding base. The constructor passes the root and
 * binding bookkeeping to ViewDataBinding and assigns a subset of the given views; no view-model
 * setter is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonScrollBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final RelativeLayout relativeLayout6;
    public final LinearLayout listLayout;
    public final NestedScrollView scrollView;
    public final android.widget.LinearLayout llBottomContainer;
    public final TextView tvSubtitle;
    /**
     * Holds the same UniToolbarView as toolbar, since both fields are set from the one toolbar
     * argument.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * iconImage is accepted but not stored; llBottomContainer comes from linearLayout11 and
     * tvSubtitle from emptyText.
     */
    protected ButtonScrollBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, RelativeLayout relativeLayout6,
            ImageView iconImage, LinearLayout listLayout,
            LinearLayout linearLayout11, NestedScrollView scrollView,
            TextView emptyText) {

        super(localBinder, root, localFieldCount);
        this.toolbarLayout = toolbar;
        this.llBottomContainer = linearLayout11;
        this.toolbar = toolbar;
        this.actionButton = saveButton;
        this.relativeLayout6 = relativeLayout6;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.tvSubtitle = emptyText;
    }

}
