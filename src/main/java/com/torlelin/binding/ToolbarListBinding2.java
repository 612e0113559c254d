/*
 * Holds the views of a list screen: a toolbar, a CoordinatorLayout, a loading bar and a
 * RecyclerView, with no view model field. Each argument fills one field in order.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView rvTasks;

  protected ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, CoordinatorLayout coordinatorLayout, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    // The recyclerView argument is stored as rvTasks.
    this.rvTasks = recyclerView;
  }

}
