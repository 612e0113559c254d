/*
 * Abstract data-binding base holding a protected TransferCriteriaItem model; the constructor hands
 * its arguments to ViewDataBinding unchanged, and subclasses define setViewModel.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.transfer.actions.TransferCriteriaItem;

public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {

  protected TransferCriteriaItem model;

  protected BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TransferCriteriaItem model);

}
