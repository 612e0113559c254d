/*
 * Abstract data-binding holder that keeps one plain View, divider, beside what ViewDataBinding
 * stores.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {
  public final View divider;

  protected PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
