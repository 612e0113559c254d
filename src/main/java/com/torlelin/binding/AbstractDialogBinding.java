/*
 * Base for a dialog binding that carries a ParameterizedLinkItem; it keeps no view fields, and
 * setViewModel for the item is left to subclasses.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.transfer.actions.ParameterizedLinkItem;

public abstract class AbstractDialogBinding extends ViewDataBinding {
  protected ParameterizedLinkItem viewModel;

  protected AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ParameterizedLinkItem viewModel);
}
