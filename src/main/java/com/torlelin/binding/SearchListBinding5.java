/*
 * Gives typed access to a search-and-list screen's toolbar, divider, content area, header, banner
 * and footer layouts, loading bar, empty-state layout, list, search bar, two text views and error
 * view through public final fields. The constructor forwards the first three arguments to
 * ViewDataBinding and stores each view in a field. The one exception is the banner argument, which
 * has no field of its own.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

/**
 * Layout binding for UI with search view and list.
 */
public abstract class SearchListBinding5 extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final View divider;
    public final ConstraintLayout content;
    /**
     * Typed as RecyclerSectionBinding rather than a View, so callers reach the header through that
     * binding's own members.
     */
    public final RecyclerSectionBinding header;
    public final RelativeLayout bannerLayout;
    public final ContentLoadingProgressBar loadingBar;
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final SearchBarView searchBar;
    public final RelativeLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewError errorView;

    /**
     * banner is the only view argument without a matching field. bannerLayout, passed right after
     * it, is kept.
     */
    protected SearchListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                 UniToolbarView toolbar, View divider,
                                 ConstraintLayout content, RecyclerSectionBinding header,
                                 View banner, RelativeLayout bannerLayout,
                                 ContentLoadingProgressBar loadingBar, RelativeLayout emptyLayout,
                                 RecyclerView recyclerView, SearchBarView searchBar,
                                 RelativeLayout footerLayout, TextView textView,
                                 TextView secondText, ViewError errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.divider = divider;
        this.content = content;
        this.header = header;
        this.bannerLayout = bannerLayout;
        this.loadingBar = loadingBar;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.footerLayout = footerLayout;
        // textView becomes titleText and secondText becomes subtitleText.
        this.titleText = textView;
        this.subtitleText = secondText;
        this.errorView = errorView;
    }
}
