/*
 * Abstract data-binding holder for a searchable list, bound to an ExtensionFilterViewModel. It has
 * a toolbar, an action button, a container, a progress bar, and a ConstraintLayout with a
 * RecyclerView and a SearchBarView. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding and stores each view under its parameter name. Subclasses
 * implement setViewModel, with viewModel as the protected slot for the model.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.viewmodel.ExtensionFilterViewModel;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SearchListBinding4 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button actionButton;

  public final LinearLayout container;

  public final ContentLoadingProgressBar progress;

  public final ConstraintLayout contentLayout;

  public final RecyclerView list;

  public final SearchBarView searchBar;

  protected ExtensionFilterViewModel viewModel;

  protected SearchListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, LinearLayout container,
      ContentLoadingProgressBar progress, ConstraintLayout contentLayout, RecyclerView list,
      SearchBarView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.container = container;
    this.progress = progress;
    this.contentLayout = contentLayout;
    this.list = list;
    this.searchBar = searchBar;
  }

  public abstract void setViewModel(ExtensionFilterViewModel viewModel);
}
