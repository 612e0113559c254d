/*
 * Holds a list screen's toolbar, recycler view, loading bar, bottom layout and update button. The
 * ViewError passed to the constructor is not stored, so no field gives access to it.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class ListBinding extends ViewDataBinding {
  public final LinearLayout llBottomContainer;

  public final ContentLoadingProgressBar loadingBar;

  public final RecyclerView rvPlans;

  public final Button btUpdate;

  public final UniToolbarView toolbar;

  protected ListBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button retryButton, LinearLayout optionsLayout,
      ContentLoadingProgressBar loadingBar, RecyclerView recyclerView, ViewError viewError) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    // retryButton is exposed as btUpdate, optionsLayout as llBottomContainer and recyclerView as
    // rvPlans.
    this.btUpdate = retryButton;
    this.llBottomContainer = optionsLayout;
    this.loadingBar = loadingBar;
    this.rvPlans = recyclerView;
  }
}
