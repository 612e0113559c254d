/*
 * Holds a toolbar, a loading bar, a RecyclerView, a nested scroll view and a ViewError, each fixed
 * at construction.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class ErrorListBinding2 extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEmails;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewError viewError;

  /**
   * The fields do not all match the argument names. rvEmails gets recyclerView and viewError gets
   * errorView, while the others keep their own names. The stored views come in this order:
   * toolbar, progress bar, recycler, scroll view, error view.
   */
  protected ErrorListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, LinearLayout surveyLayout, ContentLoadingProgressBar progressBar,
      RecyclerView recyclerView, NestedScrollView scrollView, ViewError errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.rvEmails = recyclerView;
    this.scrollView = scrollView;
    this.viewError = errorView;
  }
}
