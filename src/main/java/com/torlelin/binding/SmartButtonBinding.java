/*
 * Holds the views of a cart checkout screen: a toolbar, a SmartButton, a RelativeLayout, a loading
 * bar, two LinearLayouts, a RecyclerView, a spinner and a total TextView. It has no view model
 * field. Three of these views are each reachable under two or more field names.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class SmartButtonBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final SmartButton btCheckout;

  public final ContentLoadingProgressBar progressBar;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final RecyclerView rvDomains;

  public final AppCompatSpinner spinCurrency;

  public final TextView tvCartTotalPrice;
  /**
   * Same ContentLoadingProgressBar as progressBar.
   */
  public final androidx.core.widget.ContentLoadingProgressBar pbLoadingCurrency;
  public final android.widget.RelativeLayout rlCheckContainer;
  public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
  public final android.widget.RelativeLayout rlCheckoutCartPrice;

  protected SmartButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, SmartButton smartButton, RelativeLayout contentLayout, ContentLoadingProgressBar progressBar,
      LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView,
      AppCompatSpinner periodSpinner, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // progressBar is also pbLoadingCurrency, and toolbar is also toolbarLayout. contentLayout
    // fills both rlCheckContainer and rlCheckoutCartPrice, so changes through any alias show on
    // the shared view.
    this.pbLoadingCurrency = progressBar;
    this.rlCheckContainer = contentLayout;
    this.toolbarLayout = toolbar;
    this.rlCheckoutCartPrice = contentLayout;
    this.toolbar = toolbar;
    this.btCheckout = smartButton;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    // recyclerView becomes rvDomains, periodSpinner becomes spinCurrency and emptyText becomes
    // tvCartTotalPrice.
    this.rvDomains = recyclerView;
    this.spinCurrency = periodSpinner;
    this.tvCartTotalPrice = emptyText;
  }

}
