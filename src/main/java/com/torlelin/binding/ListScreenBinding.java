/*
 * Exposes the views of the domain management screen under the field names its callers use. Several
 * fields share one object: headerPanel and loading both hold view3, footerPanel and
 * viewPaymentBanner both hold view9, and constraint is the same layout as rootLayout. The
 * constructor only stores the views, and any binding logic belongs to subclasses.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ManageDomainsBinding binds, under the names its
 * callers use.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View lineTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDomainsManage;

    @NonNull
    public final com.torlelin.view.custom.SearchBarView search;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerPortfolio;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    @NonNull
    public final com.torlelin.view.custom.ViewError viewError;

    @NonNull
    public final com.torlelin.binding.HeaderPanelBinding headerPanel;

    @NonNull
    public final com.torlelin.binding.FooterPanelBinding footerPanel;

    @NonNull
    public final com.torlelin.binding.FooterPanelBinding viewPaymentBanner;

    @NonNull
    public final com.torlelin.binding.HeaderPanelBinding loading;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;

    /**
     * Takes ten views but fills thirteen fields, because three of the arguments are each stored
     * under two names.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View lineTop,
            com.torlelin.binding.HeaderPanelBinding view3,
            androidx.recyclerview.widget.RecyclerView rvDomainsManage,
            com.torlelin.view.custom.SearchBarView search,
            androidx.appcompat.widget.AppCompatSpinner spinnerPortfolio,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer,
            com.torlelin.view.custom.ViewError viewError,
            com.torlelin.binding.FooterPanelBinding view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.lineTop = lineTop;
        this.rvDomainsManage = rvDomainsManage;
        this.search = search;
        this.spinnerPortfolio = spinnerPortfolio;
        this.swipeContainer = swipeContainer;
        this.viewError = viewError;
        // Any state set through headerPanel is also seen through loading, because both reference
        // this one nested binding.
        this.headerPanel = view3;
        this.footerPanel = view9;
        // The same object as footerPanel, so calls through either name reach one nested binding.
        this.viewPaymentBanner = view9;
        this.loading = view3;
        // An alias of rootLayout, not a second view.
        this.constraint = rootLayout;
    }
}
