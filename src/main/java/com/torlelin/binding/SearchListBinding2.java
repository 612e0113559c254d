/*
 * Abstract binding for a searchable list screen. It exposes a toolbar, a constraint layout, a
 * floating button, a divider, a list container, a loading bar, a RecyclerView, a search bar, a
 * SwipeRefreshLayout and an error view. It keeps a DomainSelectionPresenter in mViewModel:
 * subclasses write it through setViewModel and getViewModel reads it back. Every constructor
 * argument after the first three is stored under its own name.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlelin.cart.DomainSelectionPresenter;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class SearchListBinding2 extends androidx.databinding.ViewDataBinding {

  public final UniToolbarView toolbar;
  public final ConstraintLayout container;
  public final FloatingActionButton floatingButton;
  public final View divider;
  public final LinearLayout listContainer;
  public final ContentLoadingProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SearchBarView searchBar;
  public final SwipeRefreshLayout refreshLayout;
  public final ViewError errorView;

  protected SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, ConstraintLayout container, FloatingActionButton floatingButton,
      View divider, LinearLayout listContainer, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView, SearchBarView searchBar, SwipeRefreshLayout refreshLayout,
      ViewError errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.floatingButton = floatingButton;
    this.divider = divider;
    this.listContainer = listContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.refreshLayout = refreshLayout;
    this.errorView = errorView;
  }

  public abstract void setViewModel(DomainSelectionPresenter viewModel);

  /**
   * The field is declared after the methods that use it, which does not matter: it has no
   * initializer and simply starts as null.
   */
  protected DomainSelectionPresenter mViewModel;

  /**
   * Returns null while mViewModel has not been assigned.
   */
  public DomainSelectionPresenter getViewModel() {
    return mViewModel;
  }

}
