/*
 * Abstract data-binding holder for a screen with a toolbar, a container, a progress bar, two
 * RelativeLayout panels and a nested ButtonTextBinding used as loading state, bound to an
 * AccountBalancePresenter. The constructor forwards the binding component, root view and local
 * field count to ViewDataBinding and stores those views. Subclasses implement setPageModel, with
 * pageModel as the protected slot for the presenter.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.AccountBalancePresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ImageGridBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final LinearLayout container;

  public final ContentLoadingProgressBar progress;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final ButtonTextBinding loadingState;

  protected AccountBalancePresenter pageModel;

  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, ImageView icon, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView buttonIcon, ImageView buttonIcon2, ImageView buttonIcon3,
      ImageView buttonIcon4, ImageView buttonIcon5, ImageView buttonIcon6, ImageView buttonIcon7,
      LinearLayout container, ContentLoadingProgressBar progress, RelativeLayout iconLayout,
      RelativeLayout mainLayout, ButtonTextBinding loadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.progress = progress;
    // leftPanel is the RelativeLayout passed as iconLayout, and rightPanel is the one passed as
    // mainLayout.
    this.leftPanel = iconLayout;
    this.rightPanel = mainLayout;
    this.loadingState = loadingState;
  }

  public abstract void setPageModel(AccountBalancePresenter pageModel);
}
