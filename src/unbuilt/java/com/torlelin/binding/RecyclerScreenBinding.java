package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a list screen: toolbar, RecyclerView, progress bar, empty-state text and a bottom bar with
 * an action button. Every argument is stored in the field of the same name.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final LinearLayout bottomLayout;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    protected RecyclerScreenBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button actionButton, LinearLayout bottomLayout,
            ContentLoadingProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {

        super(localBinder, root, localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
