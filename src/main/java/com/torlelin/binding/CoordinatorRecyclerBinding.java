/*
 * Exposes the toolbar, coordinator, container, progress bar and list of an inflated screen as
 * public final fields of an abstract ViewDataBinding, assigned once by the protected constructor
 * after the binding component, root and local field count reach ViewDataBinding.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class CoordinatorRecyclerBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final CoordinatorLayout coordinator;

  public final LinearLayout container;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected CoordinatorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, CoordinatorLayout coordinator, LinearLayout container,
      ContentLoadingProgressBar progressBar, RelativeLayout topContainer,
      RecyclerView recyclerView) {
    // Java requires the super call first, and because every field is final each one must be
    // assigned exactly once below or the class does not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
