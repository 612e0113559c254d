/*
 * Holds a searchable list screen's views: the toolbar, search bar, swipe refresh layout, recycler
 * view, divider, header and empty layouts, an empty message and two buttons. Every constructor
 * argument is stored, but several are stored under names that differ from the parameter's.
 */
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

public abstract class SearchListBinding3 extends ViewDataBinding {
  public final TextView tvEmptyMessage;

  public final Button btnManageDomains;

  public final LinearLayout headerLayout;

  public final Button btnResetFilters;

  public final LinearLayout emptyLayout;

  public final RecyclerView rvInquiries;

  public final View divider;

  public final SearchBarView searchBar;

  public final SwipeRefreshLayout swipeRefresh;

  public final UniToolbarView toolbar;
  public final LinearLayout searchEmptyLayout;
  public final com.torlelin.view.custom.UniToolbarView toolbarView;

  protected SearchListBinding3(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button filterButton, Button clearButton, View divider,
      LinearLayout scrollView, LinearLayout filterLayout, LinearLayout contentLayout,
      RecyclerView resultsList, SearchBarView searchBar, SwipeRefreshLayout linearLayout,
      TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    // toolbar and toolbarView refer to the same toolbar view, and contentLayout is kept as
    // searchEmptyLayout.
    this.searchEmptyLayout = contentLayout;
    this.toolbarView = toolbar;
    this.toolbar = toolbar;
    // filterButton becomes btnManageDomains and clearButton becomes btnResetFilters. filterLayout
    // becomes emptyLayout, scrollView becomes headerLayout and resultsList becomes rvInquiries.
    // The SwipeRefreshLayout parameter named linearLayout becomes swipeRefresh, and emptyText
    // becomes tvEmptyMessage.
    this.btnManageDomains = filterButton;
    this.btnResetFilters = clearButton;
    this.divider = divider;
    this.emptyLayout = filterLayout;
    this.headerLayout = scrollView;
    this.rvInquiries = resultsList;
    this.searchBar = searchBar;
    this.swipeRefresh = linearLayout;
    this.tvEmptyMessage = emptyText;
  }
}
