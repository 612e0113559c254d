/*
 * Abstract data-binding holder for a screen with a toolbar, one action button, a
 * CoordinatorLayout, and title and message texts, bound to an AuTransferAgreementPresenter through
 * setDialogModel. The constructor forwards the binding component, root view and local field count
 * to ViewDataBinding and stores the views. Subclasses decide how the model is applied.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.AuTransferAgreementPresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class DialogBinding extends ViewDataBinding {
  public final UniToolbarView toolbar;

  public final Button actionButton;

  public final CoordinatorLayout coordinator;

  public final TextView titleText;

  public final TextView messageText;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button editButtonTwo, CoordinatorLayout coordinator,
      ImageView icon, LinearLayout sectionTwo, LinearLayout sectionThree, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // actionButton holds the Button passed as editButtonTwo.
    this.actionButton = editButtonTwo;
    this.coordinator = coordinator;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setDialogModel(AuTransferAgreementPresenter dialogModel);
}
