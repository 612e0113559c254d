/*
 * Holds the views of a receipt screen tied to a ReceiptPresenter. It has a toolbar, two buttons, a
 * CoordinatorLayout, several LinearLayouts, a loading bar, a scroll view and text lines. Several
 * views are held twice, under a positional name and a role name. triangleView, bottomLayout,
 * rightLayout2, extraText and subtitleText are stored in no field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.TriangleView;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.ReceiptPresenter;

public abstract class ScrollableFormBinding2 extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button firstButton;

  public final Button btManageDomains;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout llBottomContainer;

  public final LinearLayout llDomains;

  public final LinearLayout llMainContainer;

  public final ContentLoadingProgressBar pbLoading;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView tvCompletedDate;

  public final TextView tvSummaryTotal;

  protected ReceiptPresenter mViewModel;
  /**
   * Declared after mViewModel but assigned first in the constructor. Final fields only need one
   * assignment before the constructor ends, so this order has no effect.
   */
  public final Button btUseEmailNow;

  protected ScrollableFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button firstButton, Button secondButton, CoordinatorLayout coordinatorLayout,
      TriangleView triangleView, LinearLayout headerLayout, LinearLayout contentLayout,
      LinearLayout footerLayout, LinearLayout bottomLayout, RelativeLayout rightLayout2,
      ContentLoadingProgressBar progressBar, NestedScrollView scrollView, TextView extraText,
      TextView titleText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // secondButton is btUseEmailNow. firstButton below fills both firstButton and btManageDomains.
    this.btUseEmailNow = secondButton;
    this.toolbar = toolbar;
    this.firstButton = firstButton;
    this.btManageDomains = firstButton;
    this.coordinatorLayout = coordinatorLayout;
    this.headerLayout = headerLayout;
    // headerLayout fills both headerLayout and llBottomContainer. contentLayout becomes llDomains
    // and footerLayout becomes llMainContainer.
    this.llBottomContainer = headerLayout;
    this.llDomains = contentLayout;
    this.llMainContainer = footerLayout;
    this.pbLoading = progressBar;
    this.scrollView = scrollView;
    this.titleText = titleText;
    // titleText is also tvCompletedDate. tvSummaryTotal takes actionText, the last text argument.
    this.tvCompletedDate = titleText;
    this.tvSummaryTotal = actionText;
  }

  public abstract void setViewModel(ReceiptPresenter viewModel);

}
