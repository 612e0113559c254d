/*
 * Exposes the views of a screen that combines a chart, a refreshable list, a switch and a toolbar
 * as final public fields, so callers can reach each view without a lookup. A concrete subclass
 * passes the inflated views into the protected constructor, and the super call hands the binding
 * lifecycle to ViewDataBinding. Several fields are filled from the same argument, so they name one
 * view object. The appBar and coord arguments are stored in no field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class CombinedChartBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final CombinedChart chart;
    public final LinearLayout linearLayout;
    public final ContentLoadingProgressBar progressBar;
    public final FrameLayout frameLayout;
    public final RelativeLayout firstRelative;
    public final RelativeLayout secondRelative;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwitchCompat scrollBottomIndicator;
    public final TextView scrollTopIndicator;
    public final SwitchCompat toggle;
    public final View sortButton;
    /**
     * Holds the same RecyclerView as recyclerView, so an adapter or scroll change made through
     * either name acts on one list; loadingMore likewise shares the swipeRefresh instance.
     */
    public final androidx.recyclerview.widget.RecyclerView chartContainer;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout loadingMore;
    public final android.widget.TextView emptyText;
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    /**
     * Arguments are bound by position, so the caller's order must match this list exactly; divider
     * ends up as emptyView and footerView as sortButton.
     */
    protected CombinedChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, AppBarLayout appBar, CombinedChart chart,
                                   CoordinatorLayout coord, LinearLayout linearLayout, ContentLoadingProgressBar progressBar,
                                   FrameLayout frameLayout, RelativeLayout firstRelative, RelativeLayout
                                       secondRelative, RecyclerView recyclerView,
                                   View divider, SwipeRefreshLayout swipeRefresh, SwitchCompat switchButton,
                                   TextView titleText, View footerView
    ) {
        // ViewDataBinding receives the binding component, the root view and the number of
        // observable local fields this binding will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = titleText;
        this.toolbarLayout = toolbar;
        this.chartContainer = recyclerView;
        this.loadingMore = swipeRefresh;
        this.toolbar = toolbar;
        this.chart = chart;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.firstRelative = firstRelative;
        this.secondRelative = secondRelative;
        this.recyclerView = recyclerView;
        this.emptyView = divider;
        this.swipeRefresh = swipeRefresh;
        // scrollBottomIndicator and toggle both get switchButton, and scrollTopIndicator and
        // emptyText both get titleText, so a checked state or text set through one field shows
        // through its twin.
        this.scrollBottomIndicator = switchButton;
        this.scrollTopIndicator = titleText;
        this.toggle = switchButton;
        this.sortButton = footerView;
    }
}
