/*
 * Abstract binding for a screen that exposes these views as public final fields: a toolbar, one
 * button, a coordinator layout, content and footer layouts, and a nested CardDetailBinding used as
 * a bottom sheet. It also holds a protected WhoisPrivacyViewModel. The constructor passes its
 * first three arguments to ViewDataBinding and then stores the view references, which cannot
 * change afterwards. Setting the view model is left to subclasses through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class CardActionsBinding extends androidx.databinding.ViewDataBinding {

  public final com.torlelin.view.custom.UniToolbarView toolbar;
  public final android.widget.Button button;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.LinearLayout footerLayout;
  public final com.torlelin.binding.CardDetailBinding bottomSheet;
  protected com.torlelin.viewmodel.WhoisPrivacyViewModel viewModel;

  protected CardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torlelin.view.custom.UniToolbarView toolbar, android.widget.Button button,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      android.widget.LinearLayout contentLayout, android.widget.LinearLayout footerLayout,
      android.widget.TextView textFaq,
      com.torlelin.binding.CardDetailBinding bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.bottomSheet = bottomSheet;
  }

  public abstract void setViewModel(com.torlelin.viewmodel.WhoisPrivacyViewModel viewModel);

}
