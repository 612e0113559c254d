/*
 * Holds one TextView tied to a PortfolioViewModel. A subclass supplies setViewModel, and the
 * constructor stores the label.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.PortfolioViewModel;

public abstract class SingleTextBinding5 extends ViewDataBinding {
  public final TextView labelText;

  /**
   * No getter reads it here, and it stays null until assigned.
   */
  protected PortfolioViewModel mViewModel;

  protected SingleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setViewModel(PortfolioViewModel viewModel);

}
