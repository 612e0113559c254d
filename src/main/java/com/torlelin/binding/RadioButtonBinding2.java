/*
 * Exposes one radio button as a public final field of an abstract ViewDataBinding and keeps a
 * RegisteredDomainItem that subclasses set through setViewModel and callers read through
 * getViewModel.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.torlelin.email.plan.ui.RegisteredDomainItem;

public abstract class RadioButtonBinding2 extends ViewDataBinding {
  public final AppCompatRadioButton radioButton;

  protected RegisteredDomainItem viewModel;

  protected RadioButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setViewModel(RegisteredDomainItem viewModel);

  /**
   * Returns null until something assigns viewModel, as the annotation warns.
   */
  @Nullable
  public RegisteredDomainItem getViewModel() {
    return viewModel;
  }
}
