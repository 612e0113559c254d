/*
 * Gives subclasses a ViewDataBinding base that adds nothing of its own and passes its three
 * constructor arguments straight to the superclass.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
