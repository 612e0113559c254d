/*
 * Declares a binding with no view fields, only a protected ContactViewModel slot and an abstract
 * setItem for a subclass to fill.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.model.detail.ContactViewModel;

public abstract class ContentBinding extends ViewDataBinding {

  /**
   * Null until assigned, since this class never assigns it.
   */
  protected ContactViewModel item;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ContactViewModel item);
}
