/*
 * Holds one screen's views as public final fields: a toolbar, three buttons, a coordinator, a
 * content layout, a progress bar and a list. The constructor sets each field once, and code that
 * drives this layout reads them directly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final CoordinatorLayout coordinator;

  public final LinearLayout contentLayout;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final UniToolbarView toolbar;

  /**
   * Arguments are matched by position, not by name. footerView, emptyView and appBar become
   * primaryButton, secondaryButton and tertiaryButton, and progressContainer becomes
   * contentLayout.
   */
  protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button footerView, Button emptyView, Button appBar,
      CoordinatorLayout coordinator, LinearLayout progressContainer, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView) {
    // Java requires this call first. ViewDataBinding receives the binding component, the root view
    // and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.primaryButton = footerView;
    this.secondaryButton = emptyView;
    this.tertiaryButton = appBar;
    this.coordinator = coordinator;
    this.contentLayout = progressContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
