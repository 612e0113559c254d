/*
 * Abstract data-binding base for a list screen with a toolbar, a next button, a bottom container,
 * a loading ContentLoadingProgressBar, a RecyclerView and a header text view. The constructor
 * forwards the root to ViewDataBinding and stores all six views, five of them under new field
 * names. For example, actionButton becomes btNext and emptyText becomes tvHeader.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button btNext;
    public final LinearLayout llBottomContainer;
    public final ContentLoadingProgressBar pbLoading;
    public final RecyclerView rvRequiredList;
    public final TextView tvHeader;

    protected RecyclerScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button actionButton, LinearLayout bottomLayout,
            ContentLoadingProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.btNext = actionButton;
        this.llBottomContainer = bottomLayout;
        this.pbLoading = progressBar;
        this.rvRequiredList = recyclerView;
        this.tvHeader = emptyText;
    }

}
