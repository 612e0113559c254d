/*
 * Gives a list screen layout typed, final fields for its views, so callers use fields instead of
 * looking views up. A generated subclass calls the constructor with views that are already
 * inflated. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then copies each view argument into its field. The fields never change after
 * construction, and pullRefreshHeader is itself a binding that exposes the views of a nested
 * layout.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.torlelin.view.custom.UniToolbarView;

/**
 * List screen with an app bar, pull-to-refresh and an empty state. SearchEditBinding is used
 * without an import, so it resolves from this same package.
 */
public abstract class AppBarListBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final UniToolbarView appBar;
    public final LinearLayout headerContainer;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final TextView emptyText;
    public final SearchEditBinding pullRefreshHeader;

    protected AppBarListBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, UniToolbarView toolbar, AppBarLayout appBar,
                                 LinearLayout headerContainer, LinearLayout linearLayout,
                                 ContentLoadingProgressBar progressBar, RelativeLayout footerContainer,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                 View emptyView, TextView emptyText, SearchEditBinding pullRefreshHeader) {
        // Java requires this call to come first; _localFieldCount tells ViewDataBinding how many
        // observable local fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // appBar takes the toolbar argument, not the AppBarLayout one, so appBar and toolbar refer
        // to the same UniToolbarView; no field holds the AppBarLayout.
        this.appBar = toolbar;
        this.headerContainer = headerContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.pullRefreshHeader = pullRefreshHeader;
    }
}
