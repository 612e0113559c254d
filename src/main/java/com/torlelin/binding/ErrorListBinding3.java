/*
 * Abstract data-binding holder for a list screen with a toolbar, a progress bar, a RecyclerView
 * and an error view, bound to an InvoiceHistoryPresenter. Subclasses implement setErrorModel.
 * setViewModel is a second entry point that forwards to it unchanged, so either call binds the
 * same presenter.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.presenter.InvoiceHistoryPresenter;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public abstract class ErrorListBinding3 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final RecyclerView invoicesList;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView list;

  public final ViewError errorView;

  protected ErrorListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, CoordinatorLayout coordinator, ContentLoadingProgressBar progress,
      RecyclerView list, ViewError errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // invoicesList and list refer to the same RecyclerView, so an adapter or scroll state set
    // through one is seen through the other.
    this.invoicesList = list;
    this.progressBar = progress;
    this.list = list;
    this.errorView = errorView;
  }

  public abstract void setErrorModel(InvoiceHistoryPresenter errorModel);

  /** The screen's name for setErrorModel. */
  public void setViewModel(InvoiceHistoryPresenter viewModel) {
    setErrorModel(viewModel);
  }
}
