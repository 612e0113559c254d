/*
 * Holds final references to a toolbar, a constraint layout, a linear header, a Lottie animation,
 * two lists, a search bar, an empty layout and an error view, most of them under two or three
 * field names. A subclass passes them to the protected constructor, which copies each into every
 * field that names it.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class SearchListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LottieAnimationView loading;
    public final LottieAnimationView loadingBar;
    public final ConstraintLayout footerLayout;
    public final RecyclerView rvSuggestions;
    public final ViewError errorView;
    public final RelativeLayout emptyLayout;
    public final SearchBarView searchBar;
    public final UniToolbarView toolbar;
    public final com.torlelin.view.custom.UniToolbarView divider;
    public final androidx.recyclerview.widget.RecyclerView rvDomains;
    public final android.widget.LinearLayout llSuggestions;
    public final SearchBarView search;
    public final android.widget.LinearLayout bannerLayout;
    public final com.torlelin.view.custom.SearchBarView header;
    public final ConstraintLayout rootLayout;

    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, ConstraintLayout contentLayout, LinearLayout headerLayout,
        LottieAnimationView animationView, RecyclerView recyclerView, RecyclerView secondRecyclerView,
        SearchBarView searchBar, RelativeLayout emptyLayout, ViewError errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        // bannerLayout and llSuggestions are the same LinearLayout; rootLayout and footerLayout
        // are the same ConstraintLayout.
        this.bannerLayout = headerLayout;
        // header, search and searchBar all hold the one SearchBarView.
        this.header = searchBar;
        this.rootLayout = contentLayout;
        this.llSuggestions = headerLayout;
        // divider is the toolbar itself, typed UniToolbarView.
        this.divider = toolbar;
        this.rvDomains = recyclerView;
        this.search = searchBar;
        this.recyclerView = recyclerView;
        // loading and loadingBar share one animation view, so starting or stopping it through
        // either name affects both.
        this.loading = animationView;
        this.loadingBar = animationView;
        this.footerLayout = contentLayout;
        // Only the second list stays separate, as rvSuggestions; rvDomains aliases recyclerView.
        this.rvSuggestions = secondRecyclerView;
        this.errorView = errorView;
        this.emptyLayout = emptyLayout;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

}
