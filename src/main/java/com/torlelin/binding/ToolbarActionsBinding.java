/*
 * Abstract binding for a list screen exposing a toolbar, three buttons, a bottom layout, a loading
 * bar, an empty-state container, a RecyclerView and an error view, with no model.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class ToolbarActionsBinding extends androidx.databinding.ViewDataBinding {

  public final com.torlelin.view.custom.UniToolbarView toolbar;
  public final android.widget.Button leftButton;
  public final android.widget.Button rightButton;
  public final android.widget.Button bottomButton;
  public final android.widget.LinearLayout llBottomContainer;
  public final androidx.core.widget.ContentLoadingProgressBar pbLoading;
  public final android.widget.RelativeLayout emptyContainer;
  public final androidx.recyclerview.widget.RecyclerView rvNames;
  public final com.torlelin.view.custom.ViewError errorView;
  /**
   * btBigApply and rightButton both hold the rightButton argument, so they are the same Button; a
   * click listener set through either one replaces a listener set through the other.
   */
  public final android.widget.Button btBigApply;

  /**
   * Renamed mappings: listContainer goes to llBottomContainer, progressBar to pbLoading, and
   * recyclerView to rvNames.
   */
  protected ToolbarActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torlelin.view.custom.UniToolbarView toolbar, android.widget.Button leftButton,
      android.widget.Button rightButton, android.widget.Button bottomButton,
      android.widget.LinearLayout listContainer,
      androidx.core.widget.ContentLoadingProgressBar progressBar,
      android.widget.RelativeLayout emptyContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.torlelin.view.custom.ViewError errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    // This field is assigned before the others, but the order has no effect because each line only
    // copies a reference.
    this.btBigApply = rightButton;
    this.toolbar = toolbar;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomButton = bottomButton;
    this.llBottomContainer = listContainer;
    this.pbLoading = progressBar;
    this.emptyContainer = emptyContainer;
    this.rvNames = recyclerView;
    this.errorView = errorView;
  }
}
