/*
 * Abstract ViewDataBinding that receives one TextView yet stores nothing, passing just the binding
 * component, root and local field count upward.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPlaceholderBinding extends ViewDataBinding {
  protected TextPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
