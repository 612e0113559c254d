/*
 * Exposes the toolbar, buttons, icon, divider, containers, root layout, list, search bar,
 * swipe-refresh container and a message text of a list screen as public final fields of an
 * abstract ViewDataBinding, plus a nested ImageTextSimpleBinding. The protected constructor
 * forwards the binding component, root and local field count, then stores most of its positional
 * arguments under new names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarListBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button leftButton;

  public final Button btClearFilters;

  public final ImageView icon;

  public final View lineTop;

  public final LinearLayout llAddDomainsToMarket;

  public final LinearLayout llEmpty;

  public final LinearLayout llEmptyPendingDomains;

  public final RelativeLayout rlRoot;

  public final RecyclerView rvDomains;

  public final SearchBarView search;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView tvMessagePending;

  /**
   * Holds a nested ImageTextSimpleBinding, whose views are reached through that object.
   */
  public final ImageTextSimpleBinding viewModel;

  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button leftButton, Button rightButton, ImageView icon, View divider,
      LinearLayout topContainer, LinearLayout middleContainer, LinearLayout bottomContainer,
      RelativeLayout contentContainer, RecyclerView recyclerView, SearchBarView searchBar,
      SwipeRefreshLayout swipeRefresh, TextView extra, TextView titleText,
      ImageTextSimpleBinding viewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.leftButton = leftButton;
    // The two Button arguments map by position: the first becomes leftButton and the second
    // btClearFilters.
    this.btClearFilters = rightButton;
    this.icon = icon;
    this.lineTop = divider;
    // The three LinearLayout arguments likewise map by position to llAddDomainsToMarket, llEmpty
    // and llEmptyPendingDomains, so reordering them in a call compiles but swaps the views.
    this.llAddDomainsToMarket = topContainer;
    this.llEmpty = middleContainer;
    this.llEmptyPendingDomains = bottomContainer;
    this.rlRoot = contentContainer;
    this.rvDomains = recyclerView;
    this.search = searchBar;
    this.swipeContainer = swipeRefresh;
    // tvMessagePending takes titleText, the second of the two TextView arguments.
    this.tvMessagePending = titleText;
    this.viewModel = viewModel;
  }
}
