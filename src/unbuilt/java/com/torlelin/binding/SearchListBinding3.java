package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a searchable list with a filter bar, pull-to-refresh, a results list and empty text.
 */
public abstract class SearchListBinding3 extends ViewDataBinding {
  public final TextView emptyText;

  public final Button filterButton;

  public final LinearLayout contentLayout;

  public final Button clearButton;

  public final LinearLayout filterLayout;

  public final RecyclerView resultsList;

  public final View divider;

  public final SearchBarView searchBar;

  public final SwipeRefreshLayout refreshLayout;

  public final UniToolbarView toolbar;

  /**
   * refreshLayout comes from the SwipeRefreshLayout parameter named linearLayout. The LinearLayout
   * named scrollView is not stored. Three LinearLayout parameters sit side by side, so an order
   * slip would compile.
   */
  protected SearchListBinding3(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button filterButton, Button clearButton, View divider,
      LinearLayout scrollView, LinearLayout filterLayout, LinearLayout contentLayout,
      RecyclerView resultsList, SearchBarView searchBar, SwipeRefreshLayout linearLayout,
      TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.filterButton = filterButton;
    this.clearButton = clearButton;
    this.divider = divider;
    this.filterLayout = filterLayout;
    this.contentLayout = contentLayout;
    this.resultsList = resultsList;
    this.searchBar = searchBar;
    this.refreshLayout = linearLayout;
    this.emptyText = emptyText;
  }
}
