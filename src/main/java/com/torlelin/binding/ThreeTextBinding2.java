/*
 * Holds three TextViews tied to a MessageViewModel. A subclass supplies setViewModel, and the
 * constructor stores each view once.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.MessageViewModel;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * No getter reads it here, and it stays null until assigned.
   */
  protected MessageViewModel mViewModel;

  protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three arguments fill firstText, secondText and thirdText in order.
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(MessageViewModel viewModel);

}
