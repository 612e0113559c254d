/*
 * Holds a toolbar, a close button, a coordinator and three text views, and takes its data as a
 * CancelTransferPresenter through the abstract setData.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.CancelTransferPresenter;
import com.torlelin.view.custom.UniToolbarView;

public abstract class CoordinatorActionBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  /**
   * The text fields do not take the same-named arguments. titleText gets subtitleText, bodyText
   * gets detailsText and footerText gets noteText. A subclass must therefore pass the views in
   * this parameter order.
   */
  protected CoordinatorActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button closeButton, CoordinatorLayout coordinator,
      LinearLayout headerLayout, LinearLayout footerLayout, TextView subtitleText,
      TextView detailsText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.coordinator = coordinator;
    this.titleText = subtitleText;
    this.bodyText = detailsText;
    this.footerText = noteText;
  }

  /**
   * Accepts null, and this class has no field of its own to hold the presenter.
   */
  public abstract void setData(@Nullable CancelTransferPresenter data);
}
