/*
 * Abstract binding for a view with a loading bar, a close button and an icon, tied to a protected
 * TransferDomainActionsViewModel. The constructor passes its first three arguments to
 * ViewDataBinding and stores the three views in final fields. Setting the view model is left to
 * subclasses.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.model.detail.TransferDomainActionsViewModel;

public abstract class ImageActionBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.core.widget.ContentLoadingProgressBar progress;
  public final android.widget.ImageButton closeButton;
  public final android.widget.ImageView icon;
  protected TransferDomainActionsViewModel model;

  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.ContentLoadingProgressBar progress, android.widget.ImageButton closeButton,
      android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.closeButton = closeButton;
    this.icon = icon;
  }

  public abstract void setViewModel(TransferDomainActionsViewModel viewModel);

}
