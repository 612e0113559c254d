/*
 * Exposes a RelativeLayout and two text views as public final fields of an abstract
 * ViewDataBinding and holds a PricingViewModel that subclasses set through setViewModel and
 * callers read back through getViewModel.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.ui.domain.PricingViewModel;

public abstract class RelativeTextBinding extends ViewDataBinding {
  public final RelativeLayout relativeLayout;

  public final TextView textA;

  public final TextView textB;

  protected PricingViewModel viewModel;

  protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, TextView textA, TextView textB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.textA = textA;
    this.textB = textB;
  }

  public abstract void setViewModel(PricingViewModel viewModel);

  /**
   * Null until something assigns viewModel, hence the annotation.
   */
  @Nullable
  public PricingViewModel getViewModel() {
    return viewModel;
  }
}
