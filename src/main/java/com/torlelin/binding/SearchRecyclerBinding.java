/*
 * Holds a search screen's toolbar, search bar, results recycler view and error view, each as a
 * final field set once by the constructor under its parameter's name.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class SearchRecyclerBinding extends ViewDataBinding {
  public final RecyclerView resultsList;

  public final ViewError errorView;

  public final SearchBarView searchBar;

  public final UniToolbarView toolbar;

  protected SearchRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, RecyclerView resultsList, SearchBarView searchBar,
      ViewError errorView) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.resultsList = resultsList;
    this.searchBar = searchBar;
    this.errorView = errorView;
  }
}
