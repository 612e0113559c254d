/*
 * Holds a toolbar, a retry button, a list container, a loading bar, a RelativeLayout and a
 * RecyclerView, and takes a NameServerSelectPresenter through the abstract setItem.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.presenter.NameServerSelectPresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ListProgressBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until assigned, since this class never sets it.
   */
  protected NameServerSelectPresenter item;

  protected ListProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button retryButton, LinearLayout listContainer,
      ContentLoadingProgressBar progressBar, RelativeLayout emptyLayout,
      RecyclerView recyclerView, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.retryButton = retryButton;
    this.listContainer = listContainer;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable NameServerSelectPresenter item);
}
