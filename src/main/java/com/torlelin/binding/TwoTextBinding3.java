/*
 * Holds two TextViews tied to a DomainCheckoutViewModel. A subclass supplies setViewModel, and the
 * constructor stores each view once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.ui.domain.DomainCheckoutViewModel;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  /**
   * No getter reads it here, and it stays null until assigned.
   */
  protected DomainCheckoutViewModel mViewModel;

  protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two arguments fill firstText and secondText in order.
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(DomainCheckoutViewModel viewModel);

}
