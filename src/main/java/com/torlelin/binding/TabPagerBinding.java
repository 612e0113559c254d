/*
 * Holds final references to a toolbar, a progress bar, a tab strip, an error view and a pager,
 * assigned once through the protected constructor; three of them also have a second field name.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewError errorView;
    public final ContentLoadingProgressBar pbLoading;
    public final ViewPager viewpager;
    public final UniToolbarView toolbar;
    public final com.torlelin.view.custom.UniToolbarView appBar;
    public final com.google.android.material.tabs.TabLayout tabScroll;
    public final com.torlelin.view.custom.ViewError tabs;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, ContentLoadingProgressBar progressBar, TabLayout tabLayout,
        ViewError errorView, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Aliases: appBar is toolbar, tabScroll is tabLayout, and tabs is the ViewError errorView,
        // not a TabLayout.
        this.appBar = toolbar;
        this.tabScroll = tabLayout;
        this.tabs = errorView;
        this.tabLayout = tabLayout;
        this.errorView = errorView;
        // progressBar is pbLoading and pager is viewpager.
        this.pbLoading = progressBar;
        this.viewpager = pager;
        this.toolbar = toolbar;
    }

}
