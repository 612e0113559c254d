/*
 * Holds the views of a payment list screen tied to a PaymentListPresenter through setViewModel. It
 * has a toolbar, two buttons, two LinearLayouts, a loading bar, a RelativeLayout, a RecyclerView,
 * a TextView and a ViewError. Each argument fills one field in order, and no view is shared
 * between fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;
import com.torlelin.viewmodel.PaymentListPresenter;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final ContentLoadingProgressBar progressBar;

  public final RelativeLayout contentLayout;

  public final RecyclerView recyclerView;

  public final TextView amountText;

  public final ViewError errorView;

  /**
   * Typed as a presenter; this class gives no getter, so it stays null until assigned.
   */
  protected PaymentListPresenter mViewModel;

  protected ToolbarRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, LinearLayout firstLayout,
      LinearLayout secondLayout, ContentLoadingProgressBar progressBar,
      RelativeLayout contentLayout, RecyclerView recyclerView, TextView emptyText,
      ViewError errorView) {
    // Every argument fills the same-named field except emptyText.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    // emptyText is stored as amountText.
    this.amountText = emptyText;
    this.errorView = errorView;
  }

  public abstract void setViewModel(PaymentListPresenter viewModel);

}
