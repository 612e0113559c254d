/*
 * Exposes a list screen's toolbar, an image button, a container, a progress bar, a footer, a
 * RecyclerView and a TextView. The constructor stores several arguments under new names:
 * scanButton becomes addButton, searchContainer becomes container and titleText becomes
 * listContainer.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final LinearLayout container;
    public final ContentLoadingProgressBar progressBar;
    public final RelativeLayout footerContainer;
    public final RecyclerView recyclerView;
    public final TextView listContainer;
    public final ImageView addButton;

    protected RecyclerListBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, UniToolbarView toolbar, ImageView scanButton,
                                   LinearLayout searchContainer, ContentLoadingProgressBar progressBar,
                                   RelativeLayout footerContainer, RecyclerView recyclerView,
                                   TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.addButton = scanButton;
        this.container = searchContainer;
        this.progressBar = progressBar;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
        // listContainer is typed TextView and holds the titleText argument, so treat it as a text
        // view rather than a layout.
        this.listContainer = titleText;
    }
}
