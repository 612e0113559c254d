/*
 * Holds the views of a layout with two buttons, an icon, a left and a right RelativeLayout and
 * three text lines, tied to a PaymentMethodViewModel. The constructor stores each view once in a
 * final field. A subclass supplies setViewModel, and getViewModel reads back whatever mViewModel
 * holds.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.PaymentMethodViewModel;

public abstract class ButtonGridBinding2 extends ViewDataBinding {
  public final Button firstButton;

  public final Button addButton;

  public final ImageView iconView;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  protected PaymentMethodViewModel mViewModel;

  protected ButtonGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView iconView, RelativeLayout leftLayout, RelativeLayout rightLayout,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    // The second Button argument becomes addButton, so callers must put that button in the second
    // slot.
    this.addButton = secondButton;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(PaymentMethodViewModel viewModel);

  /**
   * Returns mViewModel unchanged, which is null until something assigns it.
   */
  public PaymentMethodViewModel getViewModel() {
    return mViewModel;
  }
}
