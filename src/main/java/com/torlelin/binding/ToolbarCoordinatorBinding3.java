/*
 * Keeps a toolbar and a coordinator layout as final fields. It holds a presenter in the protected
 * mPageViewModel, which subclasses supply through the abstract setPageViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.FacebookLinkPresenter;

public abstract class ToolbarCoordinatorBinding3 extends ViewDataBinding {
  protected FacebookLinkPresenter mPageViewModel;

  public final CoordinatorLayout coordinator;

  public final UniToolbarView toolbar;

  /**
   * toolbar and coordinator are stored under their own names after the superclass call.
   */
  protected ToolbarCoordinatorBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, UniToolbarView toolbar, CoordinatorLayout coordinator, ImageView image,
      ImageView image2, ImageView image3, LinearLayout linearLayout,
      LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.coordinator = coordinator;
  }

  public abstract void setPageViewModel(FacebookLinkPresenter pageViewModel);
}
